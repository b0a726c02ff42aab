package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's ad slot (the ad service is not rebuilt): how many ads a load asks for
 * and the size they take. The stand-in serves every code id alike.
 */
public class AdSlot {
    int adCount = 1;
    float expressWidthDp;
    float expressHeightDp;
    int imageWidthPx;
    int imageHeightPx;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.expressWidthDp = widthDp;
            slot.expressHeightDp = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            slot.imageWidthPx = widthPx;
            slot.imageHeightPx = heightPx;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
