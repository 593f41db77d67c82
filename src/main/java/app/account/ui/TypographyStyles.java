package app.account.ui;

import de.mellatec.android.R;

import text.TextStyle;

import runtime.Composer;
import runtime.ComposerKt;

import font.FontFamilyKt;
import font.FontKt;
import font.FontWeight;

import unit.TextUnitKt;

import res.ColorKt;

/**
 * Holds the app's text styles as getters on the single INSTANCE. The names follow size, weight and
 * color: Small is 12sp, Medium 14sp, Large 20sp. Bold, Medium and Normal pick roboto_bold,
 * roboto_medium and roboto. Black, DarkGray and Gray pick gray_default_text, outer_space and
 * gray_secondary_text. For example, smallNormalGray is 12sp roboto in gray_secondary_text. "Black"
 * names gray_default_text, not a separate black color resource.
 */
public final class TypographyStyles {
    public static final TypographyStyles INSTANCE = new TypographyStyles();

    /**
     * 11sp is the only size between the 10sp badge and the 12sp small styles. Apart from size this
     * matches getSmallBoldBlack.
     */
    public final TextStyle getEuLabelSmall(Composer composer, int i) {
        // Every getter opens exactly one restart group and closes it just before returning, with
        // no early exit in between. Any return added between start and end must still reach
        // endRestartGroup, or the composer's group nesting is left unbalanced.
        composer.startRestartGroup(1415269858);
        // Tracing is bracketed by the same check on both sides. The caller's flags in i are used
        // only here, passed to the trace event, and the label string is only a name shown in
        // traces.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1415269858, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.euLabelSmall (MellatecDeTheme.kt:324)");
        }
        // The mask 16777180 is 16777215 (all 24 argument bits) minus 1 + 2 + 32, so only the
        // first, second and sixth arguments (color, size, font family) are taken as passed. Every
        // other slot falls back to its default whatever placeholder stands in it. In Font$default
        // the mask 14 (2 + 4 + 8) defaults the three arguments after the resource id, so only the
        // font file is chosen. colorResource reads through the composer, so this getter only works
        // during composition, and it builds a new TextStyle on every call with nothing cached.
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(11), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_bold, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getLargeBoldBlack(Composer composer, int i) {
        composer.startRestartGroup(2097447590);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2097447590, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.largeBoldBlack (MellatecDeTheme.kt:308)");
        }
        // Shares 20sp with getLargeMediumBlack and getTextstyleTitle. Only the font file differs.
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(20), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_bold, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getLargeMediumBlack(Composer composer, int i) {
        composer.startRestartGroup(948153430);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(948153430, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.largeMediumBlack (MellatecDeTheme.kt:316)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(20), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_medium, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getMediumBoldBlack(Composer composer, int i) {
        composer.startRestartGroup(1632676412);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1632676412, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.mediumBoldBlack (MellatecDeTheme.kt:252)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(14), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_bold, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getMediumBoldDarkGray(Composer composer, int i) {
        composer.startRestartGroup(625019122);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(625019122, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.mediumBoldDarkGray (MellatecDeTheme.kt:260)");
        }
        // The DarkGray variants differ from their Black twins only in the outer_space color.
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.outer_space, composer, 6), TextUnitKt.sp(14), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_bold, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getMediumMediumBlack(Composer composer, int i) {
        composer.startRestartGroup(979650156);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(979650156, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.mediumMediumBlack (MellatecDeTheme.kt:268)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(14), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_medium, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getMediumNormalBlack(Composer composer, int i) {
        composer.startRestartGroup(-1068042914);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1068042914, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.mediumNormalBlack (MellatecDeTheme.kt:284)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(14), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getMediumNormalDarkGray(Composer composer, int i) {
        composer.startRestartGroup(1117934224);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1117934224, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.mediumNormalDarkGray (MellatecDeTheme.kt:292)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.outer_space, composer, 6), TextUnitKt.sp(14), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getMediumNormalGray(Composer composer, int i) {
        composer.startRestartGroup(888008806);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(888008806, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.mediumNormalGray (MellatecDeTheme.kt:300)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_secondary_text, composer, 6), TextUnitKt.sp(14), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getSmallBoldBlack(Composer composer, int i) {
        composer.startRestartGroup(1591916402);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1591916402, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.smallBoldBlack (MellatecDeTheme.kt:188)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(12), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_bold, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getSmallBoldDarkGray(Composer composer, int i) {
        composer.startRestartGroup(1819305980);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1819305980, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.smallBoldDarkGray (MellatecDeTheme.kt:196)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.outer_space, composer, 6), TextUnitKt.sp(12), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_bold, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getSmallBoldGray(Composer composer, int i) {
        composer.startRestartGroup(1805097938);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1805097938, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.smallBoldGray (MellatecDeTheme.kt:204)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_secondary_text, composer, 6), TextUnitKt.sp(12), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_bold, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getSmallMediumBlack(Composer composer, int i) {
        composer.startRestartGroup(463986210);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(463986210, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.smallMediumBlack (MellatecDeTheme.kt:220)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(12), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_medium, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getSmallNormalBlack(Composer composer, int i) {
        composer.startRestartGroup(-1583706860);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1583706860, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.smallNormalBlack (MellatecDeTheme.kt:228)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(12), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getSmallNormalDarkGray(Composer composer, int i) {
        composer.startRestartGroup(2071336730);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2071336730, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.smallNormalDarkGray (MellatecDeTheme.kt:236)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.outer_space, composer, 6), TextUnitKt.sp(12), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getSmallNormalGray(Composer composer, int i) {
        composer.startRestartGroup(-375551504);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-375551504, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.smallNormalGray (MellatecDeTheme.kt:244)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_secondary_text, composer, 6), TextUnitKt.sp(12), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getTextstyleBadge(Composer composer, int i) {
        composer.startRestartGroup(-953954106);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-953954106, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstyleBadge (MellatecDeTheme.kt:82)");
        }
        // Unlike every other style here, the badge styles fill the third slot with FontWeight.Bold
        // while using the regular roboto file, so their boldness comes from the requested weight,
        // not from a bold font file. The trailing mask is 16777176, four lower than the 16777180
        // used elsewhere, because the bit of that third argument is cleared. If another argument
        // is ever filled in, its bit must be cleared as well, or the passed value is replaced by
        // its default.
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.white, composer, 6), TextUnitKt.sp(10), FontWeight.Companion.getBold(), null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getTextstyleBadgeBig(Composer composer, int i) {
        composer.startRestartGroup(1696708000);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1696708000, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstyleBadgeBig (MellatecDeTheme.kt:91)");
        }
        // Same bold-weight pairing as getTextstyleBadge, only at 12sp instead of 10sp.
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.white, composer, 6), TextUnitKt.sp(12), FontWeight.Companion.getBold(), null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    /**
     * Same values as getMediumNormalBlack and getTextstylePriceBigPrefix. Each getter builds its
     * own style, so editing one leaves the others unchanged.
     */
    public final TextStyle getTextstyleBody1(Composer composer, int i) {
        composer.startRestartGroup(44244250);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(44244250, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstyleBody1 (MellatecDeTheme.kt:65)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(14), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    /**
     * Same values as getMediumMediumBlack and getTextstyleLightButton. Changes to one are not
     * picked up by the others.
     */
    public final TextStyle getTextstyleBody2Menu(Composer composer, int i) {
        composer.startRestartGroup(-882032486);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-882032486, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstyleBody2Menu (MellatecDeTheme.kt:57)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(14), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_medium, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    /**
     * Differs from getTextstyleLightButton only in the white color. Size and font file are the
     * same.
     */
    public final TextStyle getTextstyleButton(Composer composer, int i) {
        composer.startRestartGroup(1380783211);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1380783211, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstyleButton (MellatecDeTheme.kt:172)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.white, composer, 6), TextUnitKt.sp(14), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_medium, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    /**
     * Same values as getSmallNormalGray: 12sp roboto in gray_secondary_text.
     */
    public final TextStyle getTextstyleCaption(Composer composer, int i) {
        composer.startRestartGroup(36725475);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(36725475, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstyleCaption (MellatecDeTheme.kt:100)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_secondary_text, composer, 6), TextUnitKt.sp(12), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    /**
     * Same values as getTextstylePriceNormal: 24sp roboto_bold in gray_default_text.
     */
    public final TextStyle getTextstyleHeadline2(Composer composer, int i) {
        composer.startRestartGroup(-1013373589);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1013373589, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstyleHeadline2 (MellatecDeTheme.kt:25)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(24), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_bold, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getTextstyleLightButton(Composer composer, int i) {
        composer.startRestartGroup(-1168573663);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1168573663, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstyleLightButton (MellatecDeTheme.kt:180)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(14), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_medium, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    /**
     * Pairs with getTextstylePriceBigPrefix: the amount is 32sp roboto_bold, the prefix 14sp
     * regular roboto, both in gray_default_text.
     */
    public final TextStyle getTextstylePriceBig(Composer composer, int i) {
        composer.startRestartGroup(1463909702);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1463909702, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstylePriceBig (MellatecDeTheme.kt:164)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(32), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_bold, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    /**
     * Same values as getMediumNormalBlack and getTextstyleBody1.
     */
    public final TextStyle getTextstylePriceBigPrefix(Composer composer, int i) {
        composer.startRestartGroup(-264232044);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-264232044, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstylePriceBigPrefix (MellatecDeTheme.kt:156)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(14), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    public final TextStyle getTextstylePriceNormal(Composer composer, int i) {
        composer.startRestartGroup(-826899335);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-826899335, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstylePriceNormal (MellatecDeTheme.kt:148)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(24), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_bold, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    /**
     * Pairs with getTextstylePriceSmallPrefix: the amount is 16sp roboto_bold, the prefix 12sp
     * regular roboto.
     */
    public final TextStyle getTextstylePriceSmall(Composer composer, int i) {
        composer.startRestartGroup(1187226847);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1187226847, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstylePriceSmall (MellatecDeTheme.kt:140)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(16), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_bold, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    /**
     * Same values as getSmallNormalBlack.
     */
    public final TextStyle getTextstylePriceSmallPrefix(Composer composer, int i) {
        composer.startRestartGroup(1726116973);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1726116973, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstylePriceSmallPrefix (MellatecDeTheme.kt:132)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(12), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    /**
     * Same values as getLargeMediumBlack: 20sp roboto_medium in gray_default_text.
     */
    public final TextStyle getTextstyleTitle(Composer composer, int i) {
        composer.startRestartGroup(2088628017);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2088628017, i, -1, "de.mellatec.android.ui.MellatecDeTheme.Typography.textstyleTitle (MellatecDeTheme.kt:33)");
        }
        TextStyle textStyle = new TextStyle(ColorKt.colorResource(R.color.gray_default_text, composer, 6), TextUnitKt.sp(20), null, null, null, FontFamilyKt.fontFamily(FontKt.Font$default(R.font.roboto_medium, null, 0, 0, 14, (Object) null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777180, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endRestartGroup();
        return textStyle;
    }

    /**
     * Private, so INSTANCE is the only instance and all access goes through it.
     */
    private TypographyStyles() {
    }
}
