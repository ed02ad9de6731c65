/*
 * Connects each view field of a CarOutDetailActivity to the view with the matching layout id, and
 * later clears those fields. bind looks up every id in the given source through the ButterKnife
 * Finder, casts the result to the field's declared type and stores it on the target. unbind sets
 * the same fields back to null. The activity must call bind after setContentView, because every
 * lookup needs the inflated layout, and its other methods assume the fields stay set until unbind
 * runs on destroy. Every binding is required, so a layout that lacks one of these ids fails at
 * bind time rather than leaving a null field.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.MyScrollView;
import cn.com.pelrara.parksmanager.R;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

/**
 * The type bound T lets one binder serve CarOutDetailActivity or any subclass of it, since only
 * fields declared on CarOutDetailActivity are touched. Those fields are package-private there, so
 * this class must stay in the same package to reach them.
 */
public class CarOutDetailActivity$$ViewBinder<T extends CarOutDetailActivity> implements
        ButterKnife.ViewBinder<T> {

    /**
     * Runs the lookups one field at a time, in a fixed order. The first missing view or wrong type
     * throws and stops the rest, so every field after it stays unset. The quoted text names the
     * field, so an error message points at the field and not only at a numeric id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each binding has two steps. findRequiredView returns the view or throws if the id is
        // absent. castView then checks the view against the field type, so an id that exists but
        // holds, say, a LinearLayout where a TextView is expected fails here with the field name
        // in the message.
        target.tvBack = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_back,
                        "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");

        // The title field is the project's MarqueeTextView, so the layout must declare that class
        // at tv_title_name; a plain TextView there would fail the cast.
        target.tvTitleName = (MarqueeTextView) finder
                .castView((View) finder.findRequiredView(source,
                        R.id.tv_title_name, "field 'tvTitleName'"),
                        R.id.tv_title_name, "field 'tvTitleName'");

        target.imgOperate = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.img_operate,
                        "field 'imgOperate'"), R.id.img_operate,
                "field 'imgOperate'");

        target.llImgOperate = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_img_operate,
                        "field 'llImgOperate'"), R.id.ll_img_operate,
                "field 'llImgOperate'");

        target.imgMore = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.img_more,
                        "field 'imgMore'"), R.id.img_more, "field 'imgMore'");

        target.llImgMore = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_img_more,
                        "field 'llImgMore'"), R.id.ll_img_more,
                "field 'llImgMore'");

        // viewCenter is declared as a plain View, so this binding skips the castView step and
        // accepts any view type at view_center.
        target.viewCenter = (View) finder.findRequiredView(source,
                R.id.view_center, "field 'viewCenter'");

        // The car block holds the type label and its container, the plate, the park name and the
        // llCar row. The activity sets a click listener on llCar in initView, so this binding must
        // succeed before initView runs.
        target.tvCarType = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_car_type,
                        "field 'tvCarType'"), R.id.tv_car_type,
                "field 'tvCarType'");

        target.rlCar = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_car,
                        "field 'rlCar'"), R.id.rl_car, "field 'rlCar'");

        target.tvPlate = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_plate,
                        "field 'tvPlate'"), R.id.tv_plate, "field 'tvPlate'");

        target.tvParkName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_park_name,
                        "field 'tvParkName'"), R.id.tv_park_name,
                "field 'tvParkName'");

        target.llCar = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_car, "field 'llCar'"),
                R.id.ll_car, "field 'llCar'");

        // In the operator block, the activity writes StringUtil.getSimpleName of the operator name
        // into tvOperaterName and the full name into tvOperator. rlOperator gets one of six
        // backgrounds chosen from the operator id.
        target.tvOperaterName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_operater_name,
                        "field 'tvOperaterName'"), R.id.tv_operater_name,
                "field 'tvOperaterName'");

        target.rlOperator = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_operator,
                        "field 'rlOperator'"), R.id.rl_operator,
                "field 'rlOperator'");

        target.tvOperator = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_operator,
                        "field 'tvOperator'"), R.id.tv_operator,
                "field 'tvOperator'");

        target.tvExitName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_exit_name,
                        "field 'tvExitName'"), R.id.tv_exit_name,
                "field 'tvExitName'");

        // The field is llOperator but the id is ll_operater. The activity's click switch also
        // compares against ll_operater, so renaming that id means changing the layout, this line
        // and that switch together.
        target.llOperator = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_operater,
                        "field 'llOperator'"), R.id.ll_operater,
                "field 'llOperator'");

        // The entry, exit and stay times and the device name are plain text views that the
        // activity fills from the loaded bill.
        target.tvIntime = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_intime,
                        "field 'tvIntime'"), R.id.tv_intime, "field 'tvIntime'");

        target.tvOuttime = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_outtime,
                        "field 'tvOuttime'"), R.id.tv_outtime,
                "field 'tvOuttime'");

        target.tvStaytime = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_staytime,
                        "field 'tvStaytime'"), R.id.tv_staytime,
                "field 'tvStaytime'");

        target.tvDeviceName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_device_name,
                        "field 'tvDeviceName'"), R.id.tv_device_name,
                "field 'tvDeviceName'");

        // From here on, amounts come in pairs: a value view and a unit view, such as tvSp with
        // tvSpNumUnit or tvRp with tvRpNumUnit. The activity writes the formatted number into the
        // first view and lets StringUtil.changeUnit set the second from the same amount.
        target.tvSp = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_sp, "field 'tvSp'"),
                R.id.tv_sp, "field 'tvSp'");

        target.tvSpNumUnit = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_sp_num_unit,
                        "field 'tvSpNumUnit'"), R.id.tv_sp_num_unit,
                "field 'tvSpNumUnit'");

        target.tvRp = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_rp, "field 'tvRp'"),
                R.id.tv_rp, "field 'tvRp'");

        target.tvRpNumUnit = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_rp_num_unit,
                        "field 'tvRpNumUnit'"), R.id.tv_rp_num_unit,
                "field 'tvRpNumUnit'");

        target.tvPrePaid = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_pre_paid,
                        "field 'tvPrePaid'"), R.id.tv_pre_paid, "field 'tvPrePaid'");

        target.tvPrePaidUnit = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_pre_paid_unit,
                        "field 'tvPrePaidUnit'"), R.id.tv_pre_paid_unit,
                "field 'tvPrePaidUnit'");

        target.tvCoupon = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_coupon,
                        "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");

        target.tvCouponNumUnit = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_coupon_num_unit,
                        "field 'tvCouponNumUnit'"), R.id.tv_coupon_num_unit,
                "field 'tvCouponNumUnit'");

        target.tvMemberFreeMoney = (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_member_free_money, "field 'tvMemberFreeMoney'"),
                R.id.tv_member_free_money, "field 'tvMemberFreeMoney'");

        target.tvMemberFreeMoneyUnit = (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_member_free_money_unit,
                        "field 'tvMemberFreeMoneyUnit'"),
                R.id.tv_member_free_money_unit, "field 'tvMemberFreeMoneyUnit'");

        target.tvAutoFreeMoney = (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_auto_free_money, "field 'tvAutoFreeMoney'"),
                R.id.tv_auto_free_money, "field 'tvAutoFreeMoney'");

        target.tvAutoFreeMoneyUnit = (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_auto_free_money_unit,
                        "field 'tvAutoFreeMoneyUnit'"),
                R.id.tv_auto_free_money_unit, "field 'tvAutoFreeMoneyUnit'");

        target.tvUnpaid = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_unpaid,
                        "field 'tvUnpaid'"), R.id.tv_unpaid, "field 'tvUnpaid'");

        target.tvUnpaidUnit = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_unpaid_unit,
                        "field 'tvUnpaidUnit'"), R.id.tv_unpaid_unit,
                "field 'tvUnpaidUnit'");

        // The seven UnitYuan labels are a separate set from the unit views above. The activity
        // only toggles their visibility, showing all seven when a bill is present and hiding all
        // seven when it is null.
        target.mTvSpNumUnitYuan = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_sp_num_unit_yuan,
                        "field 'mTvSpNumUnitYuan'"), R.id.tv_sp_num_unit_yuan,
                "field 'mTvSpNumUnitYuan'");

        target.mTvRpNumUnitYuan = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_rp_num_unit_yuan,
                        "field 'mTvRpNumUnitYuan'"), R.id.tv_rp_num_unit_yuan,
                "field 'mTvRpNumUnitYuan'");

        target.mTvPrePaidUnitYuan = (TextView) finder
                .castView(
                        (View) finder.findRequiredView(source,
                                R.id.tv_pre_paid_unit_yuan,
                                "field 'mTvPrePaidUnitYuan'"),
                        R.id.tv_pre_paid_unit_yuan, "field 'mTvPrePaidUnitYuan'");

        target.mTvCouponNumUnitYuan = (TextView) finder
                .castView(
                        (View) finder.findRequiredView(source,
                                R.id.tv_coupon_num_unit_yuan,
                                "field 'mTvCouponNumUnitYuan'"),
                        R.id.tv_coupon_num_unit_yuan,
                        "field 'mTvCouponNumUnitYuan'");

        target.mTvMemberFreeMoneyUnitYuan = (TextView) finder
                .castView(
                        (View) finder.findRequiredView(
                                source,
                                R.id.tv_member_free_money_unit_yuan,
                                "field 'mTvMemberFreeMoneyUnitYuan'"),
                        R.id.tv_member_free_money_unit_yuan,
                        "field 'mTvMemberFreeMoneyUnitYuan'");

        target.mTvAutoFreeMoneyUnitYuan = (TextView) finder
                .castView(
                        (View) finder
                                .findRequiredView(
                                        source,
                                        R.id.tv_auto_free_money_unit_yuan,
                                        "field 'mTvAutoFreeMoneyUnitYuan'"),
                        R.id.tv_auto_free_money_unit_yuan,
                        "field 'mTvAutoFreeMoneyUnitYuan'");

        target.mTvUnpaidUnitYuan = (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_unpaid_unit_yuan, "field 'mTvUnpaidUnitYuan'"),
                R.id.tv_unpaid_unit_yuan, "field 'mTvUnpaidUnitYuan'");

        // The activity hands the scroll view, the no-network view, the no-data view and mLlBlank
        // to ViewUtils.showAndHideBlankView, which switches between loading, content and error
        // states.
        target.mSvCarOutDetail = (MyScrollView) finder.castView(
                (View) finder.findRequiredView(source, R.id.sv_car_out_detail,
                        "field 'mSvCarOutDetail'"), R.id.sv_car_out_detail,
                "field 'mSvCarOutDetail'");

        target.mLlNoNetwork = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_no_network,
                        "field 'mLlNoNetwork'"), R.id.ll_no_network,
                "field 'mLlNoNetwork'");

        target.mLlXlistNoData = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_xlist_no_data,
                        "field 'mLlXlistNoData'"), R.id.ll_xlist_no_data,
                "field 'mLlXlistNoData'");

        target.mLlBlank = (LinearLayout) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.ll_blank,
                                "field 'mLlBlank'"), R.id.ll_blank,
                        "field 'mLlBlank'");

        // The picture carousel and its circle indicator come from the org.taptwo ViewFlow library.
        // The activity links them through setFlowIndicator, so both ids must exist in the layout.
        target.picViewflow = (ViewFlow) finder.castView(
                (View) finder.findRequiredView(source, R.id.pic_viewflow,
                        "field 'picViewflow'"), R.id.pic_viewflow,
                "field 'picViewflow'");

        target.viewflowindic = (CircleFlowIndicator) finder.castView(
                (View) finder.findRequiredView(source, R.id.viewflowindic,
                        "field 'viewflowindic'"), R.id.viewflowindic,
                "field 'viewflowindic'");

        // These rows wrap the optional amounts, and the activity hides each one with GONE when its
        // amount is not above zero. Binding only gives access to the rows and decides nothing
        // about their visibility.
        target.rlPrePaid = (RelativeLayout) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.rl_pre_paid,
                                "field 'rlPrePaid'"), R.id.rl_pre_paid,
                        "field 'rlPrePaid'");

        target.rlCoupon = (RelativeLayout) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.rl_coupon,
                                "field 'rlCoupon'"), R.id.rl_coupon,
                        "field 'rlCoupon'");

        target.rlMemberFree = (RelativeLayout) finder
                .castView(
                        (View) finder.findRequiredView(source,
                                R.id.rl_member_free, "field 'rlMemberFree'"),
                        R.id.rl_member_free, "field 'rlMemberFree'");

        target.rlAutoFree = (RelativeLayout) finder
                .castView(
                        (View) finder.findRequiredView(source,
                                R.id.rl_auto_free, "field 'rlAutoFree'"),
                        R.id.rl_auto_free, "field 'rlAutoFree'");

        // rlException wraps the unpaid amount and rlExceptionReason wraps the remark text. The
        // activity always shows or hides the two rows together.
        target.rlException = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_exception,
                        "field 'rlException'"), R.id.rl_exception,
                "field 'rlException'");

        target.tvExceptionReason = (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_exception_reason, "field 'tvExceptionReason'"),
                R.id.tv_exception_reason, "field 'tvExceptionReason'");

        target.rlExceptionReason = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.rl_exception_reason, "field 'rlExceptionReason'"),
                R.id.rl_exception_reason, "field 'rlExceptionReason'");

        // rlPics is the frame around the carousel. The activity resizes it and casts its layout
        // params to LinearLayout.LayoutParams, which only works while its parent in the layout is
        // a LinearLayout.
        target.rlPics = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_pics,
                        "field 'rlPics'"), R.id.rl_pics, "field 'rlPics'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order, so the activity stops holding
     * its views. It does not touch listeners or the views themselves. Any code that reads a view
     * field after this call gets null.
     */
    @Override
    public void unbind(T target) {
        // Each field assigned in bind has a matching null assignment in this list. A new binding
        // above needs its own line here too, or that view stays referenced after unbind.
        target.tvBack = null;
        target.tvTitleName = null;
        target.imgOperate = null;
        target.llImgOperate = null;
        target.imgMore = null;
        target.llImgMore = null;
        target.viewCenter = null;
        target.tvCarType = null;
        target.rlCar = null;
        target.tvPlate = null;
        target.tvParkName = null;
        target.llCar = null;
        target.tvOperaterName = null;
        target.rlOperator = null;
        target.tvOperator = null;
        target.tvExitName = null;
        target.llOperator = null;
        target.tvIntime = null;
        target.tvOuttime = null;
        target.tvStaytime = null;
        target.tvDeviceName = null;
        target.tvSp = null;
        target.tvSpNumUnit = null;
        target.tvRp = null;
        target.tvRpNumUnit = null;
        target.tvPrePaid = null;
        target.tvPrePaidUnit = null;
        target.tvCoupon = null;
        target.tvCouponNumUnit = null;
        target.tvMemberFreeMoney = null;
        target.tvMemberFreeMoneyUnit = null;
        target.tvAutoFreeMoney = null;
        target.tvAutoFreeMoneyUnit = null;
        target.tvUnpaid = null;
        target.tvUnpaidUnit = null;
        target.mTvSpNumUnitYuan = null;
        target.mTvRpNumUnitYuan = null;
        target.mTvPrePaidUnitYuan = null;
        target.mTvCouponNumUnitYuan = null;
        target.mTvMemberFreeMoneyUnitYuan = null;
        target.mTvAutoFreeMoneyUnitYuan = null;
        target.mTvUnpaidUnitYuan = null;
        target.mSvCarOutDetail = null;
        target.mLlNoNetwork = null;
        target.mLlXlistNoData = null;
        target.mLlBlank = null;
        target.picViewflow = null;
        target.viewflowindic = null;
        target.rlPrePaid = null;
        target.rlCoupon = null;
        target.rlMemberFree = null;
        target.rlAutoFree = null;
        target.rlException = null;
        target.tvExceptionReason = null;
        target.rlExceptionReason = null;
        target.rlPics = null;
    }
}
