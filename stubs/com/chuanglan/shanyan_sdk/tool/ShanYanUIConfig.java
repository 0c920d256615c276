// Stand-in for ShanYan's ShanYanUIConfig (com.chuanglan.shanyan_sdk.tool): look of the carrier authorisation page.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;

public final class ShanYanUIConfig {
    public final boolean logoHidden;
    public final Drawable logo;
    public final boolean privacyState;

    private ShanYanUIConfig(Builder b) {
        logoHidden = b.logoHidden;
        logo = b.logo;
        privacyState = b.privacyState;
    }

    public static final class Builder {
        private boolean logoHidden;
        private Drawable logo;
        private boolean privacyState;

        public Builder setLogoHidden(boolean hidden) { logoHidden = hidden; return this; }

        public Builder setLogoImgPath(Drawable drawable) { logo = drawable; return this; }

        public Builder setPrivacyState(boolean checked) { privacyState = checked; return this; }

        public ShanYanUIConfig build() { return new ShanYanUIConfig(this); }
    }
}
