/*
 * Lazily loads typefaces from the app's font assets and keeps each one in a static field, so later
 * requests for the same face return the object created first. Each getter follows one pattern:
 * check its field, call Typeface.createFromAsset with a fixed asset path only while the field is
 * still null, then return the field. The Context argument matters only on the first call for a
 * face; it supplies the AssetManager and is not kept. Nothing here clears the fields once they are
 * filled.
 */
package com.evvato.sla.fonts;

import android.content.Context;
import android.graphics.Typeface;

public class FontCache {

    /**
     * Static slots shared by all callers; each starts null and is filled only by its own getter,
     * with one asset path per field.
     */
    private static Typeface robotoRegular;
    private static Typeface robotoBlack;
    private static Typeface robotoBold;
    private static Typeface robotoLight;
    private static Typeface robotoMedium;
    private static Typeface OSBold;

    public static Typeface getRegularFont(Context context) {
        // Null means the face has not been loaded yet; once set, the field is not reassigned here,
        // so later calls skip the asset read and ignore the context they pass.
        if (robotoRegular == null) {
            // The path is relative to the assets root; assets are reached through
            // context.getResources(), so any Context, such as an Activity or the Application,
            // serves.
            robotoRegular = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Regular.ttf");
        }
        return robotoRegular;
    }

    public static Typeface getBlackFont(Context context) {
        if (robotoBlack == null) {
            robotoBlack = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Black.ttf");
        }
        return robotoBlack;
    }

    public static Typeface getBoldFont(Context context) {
        if (robotoBold == null) {
            robotoBold = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Bold.ttf");
        }
        return robotoBold;
    }

    public static Typeface getLightFont(Context context) {
        if (robotoLight == null) {
            robotoLight = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Light.ttf");
        }
        return robotoLight;
    }

    public static Typeface getMediumFont(Context context) {
        if (robotoMedium == null) {
            robotoMedium = Typeface.createFromAsset(context.getResources().getAssets(), "font/Roboto-Medium.ttf");
        }
        return robotoMedium;
    }

    /**
     * Open Sans faces start here; their fields sit beside their getters, which has no effect
     * because every static Typeface field starts null wherever it is declared.
     */
    public static Typeface getOSBoldFont(Context context) {
        if (OSBold == null) {
            OSBold = Typeface.createFromAsset(context.getResources().getAssets(), "font/OpenSans-Bold.ttf");
        }
        return OSBold;
    }

    private static Typeface OSBoldItallic;
    public static Typeface getOSBoldItalic(Context context) {
        if (OSBoldItallic == null) {
            OSBoldItallic = Typeface.createFromAsset(context.getResources().getAssets(), "font/OpenSans-BoldItalic.ttf");
        }
        return OSBoldItallic;
    }


    private static Typeface OSExtraBold;
    public static Typeface getOSExtraBold(Context context) {
        if (OSExtraBold == null) {
            OSExtraBold = Typeface.createFromAsset(context.getResources().getAssets(), "font/OpenSans-ExtraBold.ttf");
        }
        return OSExtraBold;
    }

    private static Typeface OSExtraBoldItallic;
    public static Typeface getOSExtraBoldItalic(Context context) {
        if (OSExtraBoldItallic == null) {
            OSExtraBoldItallic = Typeface.createFromAsset(context.getResources().getAssets(), "font/OpenSans-ExtraBoldItalic.ttf");
        }
        return OSExtraBoldItallic;
    }

    private static Typeface OSItallic;
    public static Typeface getOSItalic(Context context) {
        if (OSItallic == null) {
            OSItallic = Typeface.createFromAsset(context.getResources().getAssets(), "font/OpenSans-Italic.ttf");
        }
        return OSItallic;
    }

    private static Typeface OSLight;
    public static Typeface getOSLight(Context context) {
        if (OSLight == null) {
            OSLight = Typeface.createFromAsset(context.getResources().getAssets(), "font/OpenSans-Light.ttf");
        }
        return OSLight;
    }

    private static Typeface OSLightIttalic;
    public static Typeface getOSLightItalic(Context context) {
        if (OSLightIttalic == null) {
            OSLightIttalic = Typeface.createFromAsset(context.getResources().getAssets(), "font/OpenSans-LightItalic.ttf");
        }
        return OSLightIttalic;
    }


    private static Typeface OSRegular;
    public static Typeface getOSRegular(Context context) {
        if (OSRegular == null) {
            OSRegular = Typeface.createFromAsset(context.getResources().getAssets(), "font/OpenSans-Regular.ttf");
        }
        return OSRegular;
    }

    private static Typeface OSSemiBold;
    public static Typeface getOSSemiBold(Context context) {
        if (OSSemiBold == null) {
            OSSemiBold = Typeface.createFromAsset(context.getResources().getAssets(), "font/OpenSans-Semibold.ttf");
        }
        return OSSemiBold;
    }

    /**
     * Despite lacking the OS prefix of its neighbours, this loads an Open Sans file.
     */
    private static Typeface SemiBoldItallic;
    public static Typeface getSemiBoldItalic(Context context) {
        if (SemiBoldItallic == null) {
            SemiBoldItallic = Typeface.createFromAsset(context.getResources().getAssets(), "font/OpenSans-SemiboldItalic.ttf");
        }
        return SemiBoldItallic;
    }

    private static Typeface CastleBold;
    /**
     * The one face outside the Roboto and Open Sans families, cached with the same null check.
     */
    public static Typeface getCastleBold(Context context) {
        if (CastleBold == null) {
            CastleBold = Typeface.createFromAsset(context.getResources().getAssets(), "font/Castle_Bold.ttf");
        }
        return CastleBold;
    }

}
