package app.account.ui

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import de.mellatec.android.R

/**
 * Holds the app's text styles as getters on the single INSTANCE. The names follow size, weight and
 * color: Small is 12sp, Medium 14sp, Large 20sp. Bold, Medium and Normal pick roboto_bold,
 * roboto_medium and roboto. Black, DarkGray and Gray pick gray_default_text, outer_space and
 * gray_secondary_text. For example, smallNormalGray is 12sp roboto in gray_secondary_text. "Black"
 * names gray_default_text, not a separate black color resource.
 *
 * Written in source form: the compiled form (getX(Composer, int) building TextStyle through its
 * synthetic default constructor) can't be compiled by javac, and this object compiles to the same
 * getters. colorResource reads through the composer, so these getters only work during
 * composition, and each builds a new TextStyle on every call with nothing cached.
 */
object TypographyStyles {
    @Composable
    private fun style(@ColorRes color: Int, size: Int, @FontRes font: Int, weight: FontWeight? = null) =
        TextStyle(color = colorResource(color), fontSize = size.sp, fontWeight = weight, fontFamily = FontFamily(Font(font)))

    /**
     * 11sp is the only size between the 10sp badge and the 12sp small styles. Apart from size this
     * matches smallBoldBlack.
     */
    val euLabelSmall: TextStyle @Composable get() = style(R.color.gray_default_text, 11, R.font.roboto_bold)

    // Shares 20sp with largeMediumBlack and textstyleTitle. Only the font file differs.
    val largeBoldBlack: TextStyle @Composable get() = style(R.color.gray_default_text, 20, R.font.roboto_bold)
    val largeMediumBlack: TextStyle @Composable get() = style(R.color.gray_default_text, 20, R.font.roboto_medium)
    val mediumBoldBlack: TextStyle @Composable get() = style(R.color.gray_default_text, 14, R.font.roboto_bold)
    val mediumBoldDarkGray: TextStyle @Composable get() = style(R.color.outer_space, 14, R.font.roboto_bold)
    val mediumMediumBlack: TextStyle @Composable get() = style(R.color.gray_default_text, 14, R.font.roboto_medium)
    val mediumNormalBlack: TextStyle @Composable get() = style(R.color.gray_default_text, 14, R.font.roboto)
    val mediumNormalDarkGray: TextStyle @Composable get() = style(R.color.outer_space, 14, R.font.roboto)
    val mediumNormalGray: TextStyle @Composable get() = style(R.color.gray_secondary_text, 14, R.font.roboto)
    val smallBoldBlack: TextStyle @Composable get() = style(R.color.gray_default_text, 12, R.font.roboto_bold)
    val smallBoldDarkGray: TextStyle @Composable get() = style(R.color.outer_space, 12, R.font.roboto_bold)
    val smallBoldGray: TextStyle @Composable get() = style(R.color.gray_secondary_text, 12, R.font.roboto_bold)
    val smallMediumBlack: TextStyle @Composable get() = style(R.color.gray_default_text, 12, R.font.roboto_medium)
    val smallNormalBlack: TextStyle @Composable get() = style(R.color.gray_default_text, 12, R.font.roboto)
    val smallNormalDarkGray: TextStyle @Composable get() = style(R.color.outer_space, 12, R.font.roboto)
    val smallNormalGray: TextStyle @Composable get() = style(R.color.gray_secondary_text, 12, R.font.roboto)

    // The badge styles ask for FontWeight.Bold while using the regular roboto file, so their
    // boldness comes from the requested weight, not from a bold font file.
    val textstyleBadge: TextStyle @Composable get() = style(R.color.white, 10, R.font.roboto, FontWeight.Bold)

    // Same bold-weight pairing as textstyleBadge, only at 12sp instead of 10sp.
    val textstyleBadgeBig: TextStyle @Composable get() = style(R.color.white, 12, R.font.roboto, FontWeight.Bold)

    /**
     * Same values as mediumNormalBlack and textstylePriceBigPrefix. Each getter builds its own
     * style, so editing one leaves the others unchanged.
     */
    val textstyleBody1: TextStyle @Composable get() = style(R.color.gray_default_text, 14, R.font.roboto)
    val textstyleBody2Menu: TextStyle @Composable get() = style(R.color.gray_default_text, 14, R.font.roboto_medium)
    val textstyleButton: TextStyle @Composable get() = style(R.color.white, 14, R.font.roboto_medium)
    val textstyleCaption: TextStyle @Composable get() = style(R.color.gray_secondary_text, 12, R.font.roboto)
    val textstyleHeadline2: TextStyle @Composable get() = style(R.color.gray_default_text, 24, R.font.roboto_bold)
    val textstyleLightButton: TextStyle @Composable get() = style(R.color.gray_default_text, 14, R.font.roboto_medium)
    val textstylePriceBig: TextStyle @Composable get() = style(R.color.gray_default_text, 32, R.font.roboto_bold)
    val textstylePriceBigPrefix: TextStyle @Composable get() = style(R.color.gray_default_text, 14, R.font.roboto)
    val textstylePriceNormal: TextStyle @Composable get() = style(R.color.gray_default_text, 24, R.font.roboto_bold)
    val textstylePriceSmall: TextStyle @Composable get() = style(R.color.gray_default_text, 16, R.font.roboto_bold)
    val textstylePriceSmallPrefix: TextStyle @Composable get() = style(R.color.gray_default_text, 12, R.font.roboto)
    val textstyleTitle: TextStyle @Composable get() = style(R.color.gray_default_text, 20, R.font.roboto_medium)
}
