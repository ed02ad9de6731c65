/*
 * Binds each view of a key-attention list row to its holder field by resource id, and clears those
 * fields again. bind must run before the holder's fields are read, and unbind drops the references
 * afterwards.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class KeyAttentionAdapter$ViewHolder$$ViewBinder<T extends KeyAttentionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup searches source through the finder. findRequiredView fails with the given field
     * description if the layout lacks that id, and castView converts the found view to the field's
     * declared type. viewNum skips the cast because its field is a plain View.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      target.tvId = finder.castView((View)finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
      target.viewNum = finder.findRequiredView(source, R.id.view_num, "field 'viewNum'");
      target.tvName = finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
      target.tvNum = finder.castView((View)finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
      target.llMaxNum = finder.castView((View)finder.findRequiredView(source, R.id.ll_max_num, "field 'llMaxNum'"), R.id.ll_max_num, "field 'llMaxNum'");
      target.tvOperateName = finder.castView((View)finder.findRequiredView(source, R.id.tv_operate_name, "field 'tvOperateName'"), R.id.tv_operate_name, "field 'tvOperateName'");
      target.mTvNumUnit = finder.castView((View)finder.findRequiredView(source, R.id.tv_num_unit, "field 'mTvNumUnit'"), R.id.tv_num_unit, "field 'mTvNumUnit'");
      target.mTvNumUnitChange = finder.castView((View)finder.findRequiredView(source, R.id.tv_num_unit_change, "field 'mTvNumUnitChange'"), R.id.tv_num_unit_change, "field 'mTvNumUnitChange'");
    }

    /**
     * Nulling every field releases the holder's references to the row's views.
     */
    @Override public void unbind(T target) {
      target.tvId = null;
      target.viewNum = null;
      target.tvName = null;
      target.tvNum = null;
      target.llMaxNum = null;
      target.tvOperateName = null;
      target.mTvNumUnit = null;
      target.mTvNumUnitChange = null;
    }
}
