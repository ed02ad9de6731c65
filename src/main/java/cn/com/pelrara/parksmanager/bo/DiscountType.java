/*
 * Lists the kinds of discount coupon. Each constant overrides three abstract methods to supply its
 * own numeric id, Chinese display name and Android drawable resource for its background.
 */
package cn.com.pelrara.parksmanager.bo;

import android.support.annotation.NonNull;

import cn.com.pelrara.parksmanager.R;

public enum  DiscountType {
    /**
     * The first six constants return ids 1 to 6 in declaration order.
     */
    DISCOUNTTYPE_DURATION {
        @Override
        public int getId() {
            return 1;
        }

        @Override
        @NonNull
        public String getName() {
            return "时长免费券";
        }

        @Override
        public int getBackground() {
            // Returns the generated R resource int, not a Drawable; the caller must resolve it
            // through Android resources.
            return R.drawable.discount_type_bg_duration;
        }
    },
    DISCOUNTTYPE_FREE {
        @Override
        public int getId() {
            return 2;
        }

        @Override
        @NonNull
        public String getName() {
            return "按次免费券";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_free;
        }
    },
    DISCOUNTTYPE_VOUCHER {
        @Override
        public int getId() {
            return 3;
        }

        @Override
        @NonNull
        public String getName() {
            return "代金券";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_voucher;
        }
    },
    DISCOUNTTYPE_QUOTA {
        @Override
        public int getId() {
            return 4;
        }

        @Override
        @NonNull
        public String getName() {
            return "定额券";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_quota;
        }
    },
    DISCOUNTTYPE_RATE {
        @Override
        public int getId() {
            return 5;
        }

        @Override
        @NonNull
        public String getName() {
            return "折扣券";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_rate;
        }
    },
    DISCOUNTTYPE_TIMELIMIT {
        @Override
        public int getId() {
            return 6;
        }

        @Override
        @NonNull
        public String getName() {
            return "限时免费券";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_time_limit;
        }
    },
    /**
     * This catch-all constant returns -1, outside the 1-to-6 range of the others; nothing in this
     * enum maps an id back to a constant.
     */
    DISCOUNTTYPE_OTHER {
        @Override
        public int getId() {
            return -1;
        }

        @Override
        @NonNull
        public String getName() {
            return "其他";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_other;
        }
    };

    /**
     * Because these getters are abstract, any constant added later must override all three or the
     * enum fails to compile.
     */
    public abstract int getId();
    public abstract int getBackground();
    /**
     * Every override returns a string literal, so the NonNull promise holds for all seven
     * constants.
     */
    @NonNull
    public abstract String getName();
}
