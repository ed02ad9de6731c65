package cn.com.pelrara.parksmanager.park;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

//this holder hold all the views we need to render the item
class ParkChargeViewHolder {
    /**
     * ParkChargeAdapter creates one holder per inflated row and keeps it under tag
     * R.string.firstparm, so recycled rows skip the findViewById lookups.
     */
    ImageView carImageView;          // 过车状态：按应收与实收的比较显示不同图标
    TextView stayView;               // 过车停车时长
    TextView plateView;              // 车牌号
    TextView spView;                 // 应收
    TextView rpView;                 // 实收
    LinearLayout userGroupLayout;    // 用户组 LinearLayout
    LinearLayout userNameLayout;     // 用户 LinearLayout
    TextView userGroupNameView;      // 用户组名称
    TextView userNameView;           // 用户名称
    LinearLayout taiganReasonLayout; // 抬杆原因 LinearLayout
    TextView taiganReasonView;       // 抬杆原因
    TextView rpLabelView;            // 实收label
    LinearLayout userLayout;         // 普通用户 LinearLayout
    LinearLayout vipLayout;          // VIP用户 LinearLayout
    TextView inTimeView;             // VIP 进场时间
    TextView outTimeView;            // VIP 出场时间
}
