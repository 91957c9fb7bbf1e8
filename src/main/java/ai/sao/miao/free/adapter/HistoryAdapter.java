/*
 * Renders each ConvertHistory row from item_history_content, setting its name and size string as
 * text and loading its image path into the iv view with Glide.
 */
package ai.sao.miao.free.adapter;

import ai.sao.miao.free.R;
import ai.sao.miao.free.entity.ConvertHistory;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HistoryAdapter extends BaseQuickAdapter<ConvertHistory, BaseViewHolder> {

    public HistoryAdapter() {
        // Starts without data; HistoryFragment fills it later through setNewInstance.
        super(R.layout.item_history_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvertHistory item) {
        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvType, item.getSizeStr());
        Glide.with(getContext()).load(item.getImgPath()).into((ImageView) helper.getView(R.id.iv));
    }
}
