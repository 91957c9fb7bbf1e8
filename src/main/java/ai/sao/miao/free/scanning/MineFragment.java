/*
 * Builds the profile tab: lazyLoad sets its title and attaches click listeners that open the
 * feedback or about screens, or PrivacyActivity in one of two modes. Each view is found through
 * findCachedView, an id-to-view cache filled from getView() and cleared in onDestroyView.
 */
package ai.sao.miao.free.scanning;

import ai.sao.miao.free.R;
import ai.sao.miao.free.ViewIds;
import ai.sao.miao.free.activity.AboutUsActivity;
import ai.sao.miao.free.activity.FeedbackActivity;
import ai.sao.miao.free.activity.PrivacyActivity;
import ai.sao.miao.free.base.BaseFragment;

import android.view.View;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class MineFragment extends BaseFragment {
   private HashMap viewCache;

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_mine;
   }

   @Override
   protected void lazyLoad() {
      ((QMUITopBarLayout) this.findCachedView(ViewIds.mineTopBar)).setTitle("我的");
      this.findCachedView(ViewIds.feedbackButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Anko's helper starts FeedbackActivity with an empty extras array; requireActivity
            // throws if the fragment is detached when the click arrives.
            AnkoInternals.internalStartActivity(MineFragment.this.requireActivity(), FeedbackActivity.class, new Pair[0]);
         }
      });
      this.findCachedView(ViewIds.aboutUsButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            AnkoInternals.internalStartActivity(MineFragment.this.requireActivity(), AboutUsActivity.class, new Pair[0]);
         }
      });
      this.findCachedView(ViewIds.privacyPolicyButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The policy and agreement buttons open the same PrivacyActivity and differ only in
            // the second argument, 0 here and 1 below.
            PrivacyActivity.start(MineFragment.this.getContext(), 0);
         }
      });
      this.findCachedView(ViewIds.userAgreementButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            PrivacyActivity.start(MineFragment.this.getContext(), 1);
         }
      });
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing the cache drops views that belong to the destroyed view tree.
      this.clearViewCache();
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         View rootView = this.getView();
         // Before the view exists or after it is gone there is no root, so null is returned and
         // nothing is cached.
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
