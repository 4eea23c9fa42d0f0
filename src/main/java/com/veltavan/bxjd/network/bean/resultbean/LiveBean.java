/*
 * Holds a live-list reply: a returnValue code and a data block with a total count and a list of
 * TCLiveInfo entries.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import com.veltavan.bxjd.live.play.TCLiveInfo;
import java.util.List;

public class LiveBean {
    private int returnValue;
    private ReturnDataBean returnData;

    public int getReturnValue() {
        return returnValue;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private int totalcount;
        private List<TCLiveInfo> pusherlist;

        public int getTotalcount() {
            return totalcount;
        }

        /**
         * Returns the stored list itself; totalcount is kept apart and never computed from its
         * size.
         */
        public List<TCLiveInfo> getPusherlist() {
            return pusherlist;
        }
    }
}
