package ai.sao.miao.free.adapter;

import ai.sao.miao.free.R;
import ai.sao.miao.free.entity.ImgInfo;
import ai.sao.miao.free.util.RoundedCornerTransform;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ImgPdfAdapter extends BaseQuickAdapter<ImgInfo, BaseViewHolder> {

    public ImgPdfAdapter() {
        super(R.layout.item_img2pdf);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgInfo item) {
        // The add-button entry clears a pending load and shows the fixed add icon. Every other
        // entry loads its image through Glide with RoundedCornerTransform at 5.
        if (item.isAddBtn()) {
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv));
            helper.setImageResource(R.id.iv, R.mipmap.btn_add);
        } else {
            Glide.with(getContext()).load(item.getImgPath())
                    .apply(new RequestOptions().transform(new RoundedCornerTransform(getContext(), 5)))
                    .into((ImageView) helper.getView(R.id.iv));
        }
    }
}
