/*
 * BaseModel response whose data splits IAPItem entries into a paid list and a free list.
 */
package com.fenrivel.android.avatalk.model;

import java.util.List;

public class IAPResponse extends BaseModel {
    private IAPModel data;

    public IAPModel getData() {
        return data;
    }

    public void setData(IAPModel data) {
        this.data = data;
    }

    /**
     * Neither list is initialized, so getPaid or getFree returns null until set.
     */
    public static class IAPModel {
        private List<IAPItem> paid;
        private List<IAPItem> free;

        public List<IAPItem> getPaid() {
            return paid;
        }

        public void setPaid(List<IAPItem> paid) {
            this.paid = paid;
        }

        public List<IAPItem> getFree() {
            return free;
        }

        public void setFree(List<IAPItem> free) {
            this.free = free;
        }
    }
}
