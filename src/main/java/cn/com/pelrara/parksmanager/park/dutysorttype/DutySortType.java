/*
 * Lists the sort options for duty records. Each constant supplies three strings through its own
 * overrides: a numeric id, a display name read from string resources, and a fixed sort key. The
 * ids run from 0 to 4 in declaration order. DutySortTypeModelImpl walks values() in that order, so
 * reordering the constants reorders the options it builds. getShowName reads Base.getResources()
 * at call time, so the text follows the app's current resources and needs them to be available.
 */
package cn.com.pelrara.parksmanager.park.dutysorttype;

import cn.com.pelrara.parksmanager.Base;
import cn.com.pelrara.parksmanager.R;

public enum DutySortType {
    DEFAULT {
        @Override
        public String getId() {
            return String.valueOf(0);
        }

        @Override
        public String getShowName() {
            return Base.getResources().getString(R.string.type_default);
        }

        @Override
        public String getSortName() {
            return "default";
        }
    },
    LOGINTIME {
        @Override
        public String getId() {
            return String.valueOf(1);
        }

        @Override
        public String getShowName() {
            return Base.getResources().getString(R.string.type_start_time);
        }

        @Override
        public String getSortName() {
            return "loginTime";
        }
    },
    PAID {
        @Override
        public String getId() {
            return String.valueOf(2);
        }

        @Override
        public String getShowName() {
            return Base.getResources().getString(R.string.type_paid);
        }

        @Override
        public String getSortName() {
            return "paid";
        }
    },
    UNPAID {
        @Override
        public String getId() {
            return String.valueOf(3);
        }

        @Override
        public String getShowName() {
            return Base.getResources().getString(R.string.type_unpaid);
        }

        @Override
        public String getSortName() {
            return "unPaid";
        }
    },
    EXCEPTIONNUM{
        @Override
        public String getId() {
            return String.valueOf(4);
        }

        @Override
        public String getShowName() {
            return Base.getResources().getString(R.string.type_exception_num);
        }

        @Override
        public String getSortName() {
            return "exceptionNum";
        }
    };

    /**
     * The id is returned as a string built with String.valueOf, for example "2" for PAID.
     */
    public abstract String getId();
    /**
     * Unlike the other two getters, this one depends on Base.getResources() when it is called.
     */
    public abstract String getShowName();
    /**
     * This returns a fixed camel-case key such as "loginTime" or "unPaid" that never changes with
     * resources.
     */
    public abstract String getSortName();
}
