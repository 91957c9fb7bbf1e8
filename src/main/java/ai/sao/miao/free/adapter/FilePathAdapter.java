/*
 * Binds each HomeFileModel in the given list to a row inflated from item_picker_file_path, showing
 * only the model's file name in the tv_item_file_name text view.
 */
package ai.sao.miao.free.adapter;

import ai.sao.miao.free.R;
import ai.sao.miao.free.entity.HomeFileModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FilePathAdapter extends BaseQuickAdapter<HomeFileModel, BaseViewHolder> {


    public FilePathAdapter(List<HomeFileModel> data) {
        super(R.layout.item_picker_file_path, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFileModel item) {
        helper.setText(R.id.tv_item_file_name, item.getFileName());
    }

}
