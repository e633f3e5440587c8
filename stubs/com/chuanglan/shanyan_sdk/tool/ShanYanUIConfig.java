// Stand-in for the one-key phone sign-in SDK (not served; a sign-in service): the look of its
// sign-in page, which the stand-in doesn't draw.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {

    /**
     * Every setter in this stub ignores its arguments and returns the builder unchanged, and build
     * gives a config that holds no settings. The SDK's builder instead keeps each value and uses
     * it to lay out its sign-in page.
     */
    public static class Builder {
        public Builder addCustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) {
            return this;
        }

        public Builder setAppPrivacyColor(int base, int link) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setCheckBoxHidden(boolean hidden) {
            return this;
        }

        public Builder setCheckedImgPath(Drawable image) {
            return this;
        }

        public Builder setLogBtnHeight(int dp) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable image) {
            return this;
        }

        public Builder setLogBtnOffsetY(int dp) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            return this;
        }

        public Builder setLogBtnWidth(int dp) {
            return this;
        }

        public Builder setLogoHeight(int dp) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoImgPath(Drawable image) {
            return this;
        }

        public Builder setLogoOffsetY(int dp) {
            return this;
        }

        public Builder setLogoWidth(int dp) {
            return this;
        }

        public Builder setNavText(String text) {
            return this;
        }

        public Builder setNumFieldOffsetY(int dp) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberSize(int sp) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int dp) {
            return this;
        }

        public Builder setPrivacyOffsetX(int dp) {
            return this;
        }

        public Builder setPrivacyOffsetY(int dp) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setPrivacyText(String before, String and, String third, String fourth, String after) {
            return this;
        }

        public Builder setPrivacyTextSize(int sp) {
            return this;
        }

        public Builder setSloganOffsetY(int dp) {
            return this;
        }

        public Builder setSloganTextColor(int color) {
            return this;
        }

        public Builder setSloganTextSize(int sp) {
            return this;
        }

        public Builder setUncheckedImgPath(Drawable image) {
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
