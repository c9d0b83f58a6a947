/*
 * Provides the composable slots for the support card's two rows as fixed values: a label, a
 * leading icon and a trailing arrow for each row. The slots take no arguments and hold no state,
 * so each row always looks the same.
 */
package app.about

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.StarRate
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evderex.radio.R

/** Slots of the support card's rows: e-mail support, then rate the app. */
object AboutItemContent {
    /**
     * The label text comes from string resources, so it follows the device language. The three
     * slots that start with "first" belong to the e-mail row.
     */
    val firstLabel: @Composable () -> Unit = { Text(stringResource(R.string.support_write_email)) }
    val firstLeading: @Composable () -> Unit = { Icon(Icons.Outlined.Email, null) }
    val firstTrailing: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null) }
    /**
     * The three slots that start with "second" belong to the rate row. The trailing arrow is the
     * same auto-mirrored icon as in the first row, so it flips in right-to-left layouts.
     */
    val secondLabel: @Composable () -> Unit = { Text(stringResource(R.string.support_rate_app)) }
    val secondLeading: @Composable () -> Unit = { Icon(Icons.Outlined.StarRate, null) }
    val secondTrailing: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null) }
}
