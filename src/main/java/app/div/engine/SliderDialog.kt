/*
 * Shows a dialog that lets the user pick one whole number from a range, with radio buttons.
 * SliderDialog runs the private NumberPickerDialog through the given composer. The picked value
 * lives only in remembered dialog state. It reaches onSaved only when OK is pressed, and onConfirm
 * always runs after onSaved.
 */
package app.div.engine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ComposeLambda
import app.icons2.IntStateSetter
import app.icons2.TextButtonContent

/**
 * The number picker (called from compiled form): one choice per number from [min] to [max],
 * [current] chosen at first. OK saves the choice with [onSaved] and then calls [onConfirm];
 * Cancel and dismissing call [onDismiss].
 */
fun SliderDialog(
    onDismiss: () -> Unit, onConfirm: () -> Unit, title: String, min: Int, max: Int, current: Int,
    onSaved: (Int) -> Unit, composer: Composer, changed: Int
) {
    // The wrapper ignores the incoming changed flags and always passes 0.
    val dialog: @Composable () -> Unit = { NumberPickerDialog(onDismiss, onConfirm, title, min, max, current, onSaved) }
    @Suppress("UNCHECKED_CAST")
    (dialog as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun NumberPickerDialog(
    onDismiss: () -> Unit, onConfirm: () -> Unit, title: String, min: Int, max: Int, current: Int, onSaved: (Int) -> Unit
) {
    // The state is remembered without a key, so if current changes while the dialog is open, the
    // shown choice is not reset. The state is typed Any?, so OK reads it back with a cast to Int.
    val chosen: MutableState<Any?> = remember { mutableStateOf(current) }
    val colors = ButtonDefaults.textButtonColors()
    // Dismissing the dialog from outside and pressing Cancel both lead to onDismiss. Neither calls
    // onSaved, so the saved value stays as it was.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            ComposeLambda({ onSaved(chosen.value as Int); onConfirm() }, 17, colors).invoke(currentComposer, 0)
        },
        dismissButton = {
            @Suppress("UNCHECKED_CAST")
            TextButton(onDismiss, content = TextButtonContent.secondaryLabelContent as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit)
        },
        title = { Text(title) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // The range includes both ends: min 1 and max 3 give three rows. If min is greater
                // than max, the list is empty and OK saves current unchanged.
                for (number in min..max) {
                    @Suppress("UNCHECKED_CAST")
                    val choose = IntStateSetter(number, chosen, 0) as () -> Unit
                    // The whole row and its radio button share one setter, so tapping either the
                    // number or the circle picks it.
                    Row(Modifier.fillMaxWidth().clickable(onClick = choose), verticalAlignment = Alignment.CenterVertically) {
                        // chosen holds a boxed Any?, and == compares it with number by value, so
                        // only the row for the chosen number shows as selected.
                        RadioButton(chosen.value == number, choose)
                        Text(number.toString())
                    }
                }
            }
        }
    )
}
