/*
 * Shows saved ConvertHistory records in a single-column list and lets the user act on each through
 * a two-item menu. lazyLoad sets the title and wires the RecyclerView to a HistoryAdapter once;
 * onResume then reloads every record from LitePal and toggles the empty label, so onResume relies
 * on lazyLoad having created the adapter. Views are looked up by id through a cache cleared in
 * onDestroyView.
 */
package ai.sao.miao.free.scanning;

import ai.sao.miao.free.R;
import ai.sao.miao.free.ViewIds;
import ai.sao.miao.free.activity.ImgTransTextActivity;
import ai.sao.miao.free.adapter.HistoryAdapter;
import ai.sao.miao.free.base.BaseFragment;
import ai.sao.miao.free.entity.ConvertHistory;
import ai.sao.miao.free.helper.FileUtils;
import ai.sao.miao.free.helper.decoration.SpaceItemDecoration;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.HashMap;

import org.litepal.LitePal;

public final class HistoryFragment extends BaseFragment {
   private HistoryAdapter adapter;
   /**
    * Maps view ids to views found under getView(); entries last until onDestroyView clears them,
    * so a recreated view tree is looked up afresh.
    */
   private HashMap viewCache;

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_history;
   }

   private final void showItemMenu(final int position) {
      // PDF records get share and delete entries, other records get recognize and delete; index 0
      // depends on the type while index 1 is delete for both.
      String[] menuText = this.adapter.getItem(position).getType() != ConvertHistory.Companion.getTYPE_PDF() ? new String[]{"识别", "删除"} : new String[]{"分享", "删除"};
      QMUIDialog.MenuDialogBuilder menuBuilder = new QMUIDialog.MenuDialogBuilder(this.getActivity());
      menuBuilder.addItems(menuText, new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which) {
            String filePath = HistoryFragment.this.adapter.getItem(position).getFilePath();
            // For a PDF, index 0 opens the file; for other types it starts ImgTransTextActivity
            // with the image path and type; index 1 deletes.
            if (which == 0 && HistoryFragment.this.adapter.getItem(position).getType() == ConvertHistory.Companion.getTYPE_PDF()) {
               FileUtils.openFile(HistoryFragment.this.getActivity(), filePath);
            } else if (which == 0) {
               ImgTransTextActivity.start(HistoryFragment.this.getActivity(), HistoryFragment.this.adapter.getItem(position).getImgPath(), HistoryFragment.this.adapter.getItem(position).getType());
            } else {
               // Delete removes the database row, then the file at filePath, then the adapter row,
               // so the list matches storage.
               HistoryFragment.this.adapter.getItem(position).delete();
               FileUtils.deleteFile(filePath);
               HistoryFragment.this.adapter.removeAt(position);
            }

            dialog.dismiss();
         }
      });
      menuBuilder.show();
   }

   @Override
   protected void lazyLoad() {
      super.lazyLoad();
      ((QMUITopBarLayout) this.findCachedView(ViewIds.historyTopBar)).setTitle("记录");
      this.adapter = new HistoryAdapter();
      RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.historyRecyclerView);
      // A span of 1 lays out one item per row.
      recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 1));
      recyclerView.addItemDecoration(new SpaceItemDecoration(1, 10, 10));
      recyclerView.setAdapter(this.adapter);
      this.adapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public final void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
            HistoryFragment.this.showItemMenu(position);
         }
      });
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onResume() {
      super.onResume();
      // setNewInstance replaces the whole list with all ConvertHistory rows, so additions or
      // deletions made on other screens show on return.
      this.adapter.setNewInstance(LitePal.findAll(ConvertHistory.class));
      // The empty label is hidden when rows exist and shown otherwise.
      if (this.adapter.getData().size() > 0) {
         this.findCachedView(ViewIds.emptyTextView).setVisibility(View.GONE);
      } else {
         this.findCachedView(ViewIds.emptyTextView).setVisibility(View.VISIBLE);
      }

   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   /**
    * A miss falls back to getView().findViewById and caches the result; with no root view it
    * returns null without caching, so a later call can still succeed.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
