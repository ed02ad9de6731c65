/*
 * Fills the rows of the exception-release list from KeyAttentionDetailsItem records.
 * createViewHolder inflates the row layout and wraps it in a ViewHolder, whose annotated fields
 * are bound to the row's views. bindViewHolder then writes one record's plate, operator, exception
 * tags, reason, device and time into those views. Any text value that StringUtil.isNull reports as
 * missing is replaced with a string resource instead.
 */
package cn.com.pelrara.parksmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.KeyAttentionDetailsItem;
import cn.com.pelrara.parksmanager.constance.Constant;

import java.util.List;

/**
 * 异常放行
 */
public class KeyAttentionExceptionLetGoAdapter extends LBaseAdapter<KeyAttentionDetailsItem, KeyAttentionExceptionLetGoAdapter.ViewHolder> {

	/**
	 * The raw List is passed straight to the base adapter, which holds the data. Its elements must
	 * be KeyAttentionDetailsItem for bindViewHolder to receive them.
	 */
	public KeyAttentionExceptionLetGoAdapter(Context context, List datas) {
		super(context, datas);
	}

	@Override
	protected ViewHolder createViewHolder(int itemViewType, ViewGroup parent) {
		// Inflating with a null parent means the row root's layout_ attributes are not applied
		// from any parent. itemViewType is ignored, so every row uses the same layout.
		View root = View.inflate(getContext(), R.layout.key_attention_exception_letgo, null);
		return new ViewHolder(root);
	}

	@Override
	protected void bindViewHolder(ViewHolder viewHolder, int position, KeyAttentionDetailsItem object) {
		KeyAttentionDetailsItem item = object;
		// When the item is null nothing is written, and the views keep whatever text they already
		// hold.
		if (item != null) {
			//头像+车型
			ViewUtils.showCarText(item.getCarBusinessType(), viewHolder.mTvHeadPortraitsName, Constant.CARNAME);

			//车牌号
			String plate = item.getPlate();
			// For example, a missing plate shows the unKnown resource text, while a non-empty
			// plate is shown unchanged.
			viewHolder.mTvTitle.setText(StringUtil.isNull(plate) ? getContext().getResources()
					.getString(R.string.unKnown)
					: plate);

			//操作员
			String operatorName = item.getOperatorName();
			viewHolder.mTvExceptionLetGoOperatorName.setText(StringUtil.isNull(operatorName) ? getContext().getResources()
					.getString(R.string.unKnown)
					: operatorName);

			//异常类型
			ViewUtils.showExceptionTag(item.getFlags(), viewHolder.mTvExceptionLetGoExceptionMuanual, viewHolder.mTvExceptionLetGoExceptionRemote);

			//放行原因
			String reason = item.getReMark();
			// A missing reason falls back to the none resource, unlike the other fields, which
			// fall back to unKnown.
			viewHolder.mTvExceptionLetGoReasonLetgo.setText(StringUtil.isNull(reason) ? getContext().getResources()
					.getString(R.string.none)
					: reason);

			//放行入口
			String entryOrExit = item.getDeviceName();
			viewHolder.mTvExceptionLetGoEntryExit.setText(StringUtil.isNull(entryOrExit) ? getContext().getResources()
					.getString(R.string.unKnown)
					: entryOrExit);
			//放行时间
			String time = item.getRecordTime();
			// The recorded time is shown exactly as the item stores it, with no formatting applied
			// here.
			viewHolder.mTvExceptionLetGoTimeLetgo.setText(StringUtil.isNull(time) ? getContext().getResources().getString(R.string.unKnown) : time);

		}
	}

	/**
	 * The fields have no private modifier, so the separate binder class in this package can assign
	 * them directly.
	 */
	public static class ViewHolder extends ButterknifeBasedViewHolder {

		@Bind(R.id.tv_head_portraits_name)
		TextView mTvHeadPortraitsName;//头像
		@Bind(R.id.fl_head_portraits_bg)
		FrameLayout mFlHeadPortraitsBg;
		@Bind(R.id.tv_title)
		TextView mTvTitle;//标题（车牌号）
		@Bind(R.id.ll_head_portraits_and_title)
		LinearLayout mLlHeadPortraitsAndTitle;
		@Bind(R.id.tv_exception_let_go_operator_name)
		TextView mTvExceptionLetGoOperatorName;//操作员
		@Bind(R.id.tv_exception_let_go_exception_muanual)
		TextView mTvExceptionLetGoExceptionMuanual;//手工
		@Bind(R.id.tv_exception_let_go_exception_remote)
		TextView mTvExceptionLetGoExceptionRemote;//远程
		@Bind(R.id.ll_exp_let_go_operator_and_exp_tag)
		LinearLayout mLlExpLetGoOperatorAndExpTag;
		@Bind(R.id.tv_exception_let_go_entry_exit)
		TextView mTvExceptionLetGoEntryExit;//放行入口
		@Bind(R.id.ll_exp_let_go_entry_exit)
		LinearLayout mLlExpLetGoEntryExit;//放行入口
		@Bind(R.id.tv_exception_let_go_time_letgo)
		TextView mTvExceptionLetGoTimeLetgo;//放行时间
		@Bind(R.id.ll_exp_let_go_time_letgo)
		LinearLayout mLlExpLetGoTimeLetgo;
		@Bind(R.id.tv_exception_let_go_reason_letgo)
		TextView mTvExceptionLetGoReasonLetgo;//放行原因
		@Bind(R.id.ll_exp_let_go_result_letgo)
		LinearLayout mLlExpLetGoResultLetgo;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
