/*
 * Handles every button of a PIN screen that accepts at most four digits, with index choosing the
 * action: 0 closes the screen, 2 deletes, 3 starts security-question recovery, and every other
 * value enters a digit. Digit keys and delete share the activity's enteredDigits list, its
 * digitIndex position and its dot views. A digit key hands the dot at digitIndex and the digit
 * string to onDigitEntered. Delete rewinds the same state and rebuilds the pass code string for
 * the current entry phase.
 */
package app.ui.pin;

import content.ContextCompat;

import runtime.Intrinsics;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tallelio.videodownloader.R;
import com.tallelio.videodownloader.ui.pin.PinActivity;
import com.tallelio.videodownloader.ui.pin.SecurityActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.InfoCardsBindingBase;

public final class PinKeypadListener implements View.OnClickListener {
    /**
     * Maps to keys as follows: 1 enters 9, 4 through 11 enter 0 through 7 (digit = index - 4), and
     * any other unlisted value enters 8.
     */
    public final int index;
    public final PinActivity activity;

    public PinKeypadListener(PinActivity pinActivity, int index) {
        this.index = index;
        this.activity = pinActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        PinActivity pinActivity = this.activity;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                pinActivity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                // Entry stops at four digits; a fifth press does nothing.
                if (pinActivity.enteredDigits.size() < 4) {
                    // digitIndex must be a valid position in getDotViews, or List.get throws
                    // IndexOutOfBoundsException.
                    ImageView imageView = (ImageView) pinActivity.getDotViews().get(pinActivity.digitIndex);
                    String string = "9";
                    pinActivity.onDigitEntered(imageView, string);
                    return;
                }
                return;
            }
            case 2: {
                // Removes the last entered digit and rebuilds the current pass code
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                // Copied to a local so that the slot before it can be cleared while the activity
                // field still holds the old position.
                int digitIndex = pinActivity.digitIndex;
                if (digitIndex >= 0) {
                    if (digitIndex > 0) {
                        List dotViews = pinActivity.getDotViews();
                        // Trace: with digits [1, 2, 3] and digitIndex 3, the local becomes 2, dot
                        // 2 is emptied and entry 2 is removed, leaving [1, 2].
                        digitIndex--;
                        ((ImageView) dotViews.get(digitIndex)).setImageDrawable(ContextCompat.getDrawable(pinActivity, R.drawable.ic_pin_dot_empty));
                        ArrayList enteredDigits = pinActivity.enteredDigits;
                        // An int argument selects ArrayList.remove by position, not by value, so
                        // whatever digit sits in that slot is dropped.
                        enteredDigits.remove(digitIndex);
                        boolean secondEntry = pinActivity.secondEntry;
                        int i = 0;
                        // The first and second entry phases keep separate strings, and only the
                        // current phase's string is rebuilt from the digits left; [1, 2] gives
                        // "12".
                        if (!secondEntry) {
                            pinActivity.passCodeFirst = "";
                            int size = enteredDigits.size();
                            for (; i < size; i++) {
                                pinActivity.passCodeFirst = pinActivity.passCodeFirst + enteredDigits.get(i);
                            }
                        } else {
                            pinActivity.passCodeSecond = "";
                            int size = enteredDigits.size();
                            for (; i < size; i++) {
                                pinActivity.passCodeSecond = pinActivity.passCodeSecond + enteredDigits.get(i);
                            }
                        }
                        Log.d("ntt", "clearEditText: passCodeFirst updated");
                        Log.d("ntt", "clearEditText: passCodeSecond updated");
                    }
                    // The field still holds the old value here, so focus goes to the dot just
                    // emptied and the field then drops by one, matching the shorter list (3
                    // becomes 2 in the trace).
                    if (pinActivity.digitIndex > 0) {
                        ((ImageView) pinActivity.getDotViews().get(pinActivity.digitIndex - 1)).requestFocus();
                        pinActivity.digitIndex--;
                    }
                    // At position 0, including a press with nothing entered, the delete key shows
                    // its empty icon.
                    if (pinActivity.digitIndex == 0) {
                        ((InfoCardsBindingBase) pinActivity.getBinding()).deleteCode.setImageResource(R.drawable.ic_pin_delete_empty);
                    }
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                // Opens the security screen with status forgot, which SecurityClickListener reads
                // in order to verify the stored answer instead of saving a new one; this screen
                // then closes.
                Intent intent = new Intent(pinActivity, SecurityActivity.class);
                intent.putExtra("status", "forgot");
                pinActivity.startActivity(intent);
                pinActivity.finish();
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                if (pinActivity.enteredDigits.size() < 4) {
                    ImageView imageView = (ImageView) pinActivity.getDotViews().get(pinActivity.digitIndex);
                    String string = "0";
                    pinActivity.onDigitEntered(imageView, string);
                    return;
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                if (pinActivity.enteredDigits.size() < 4) {
                    ImageView imageView = (ImageView) pinActivity.getDotViews().get(pinActivity.digitIndex);
                    String string = "1";
                    pinActivity.onDigitEntered(imageView, string);
                    return;
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                if (pinActivity.enteredDigits.size() < 4) {
                    ImageView imageView = (ImageView) pinActivity.getDotViews().get(pinActivity.digitIndex);
                    String string = "2";
                    pinActivity.onDigitEntered(imageView, string);
                    return;
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                if (pinActivity.enteredDigits.size() < 4) {
                    ImageView imageView = (ImageView) pinActivity.getDotViews().get(pinActivity.digitIndex);
                    String string = "3";
                    pinActivity.onDigitEntered(imageView, string);
                    return;
                }
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                if (pinActivity.enteredDigits.size() < 4) {
                    ImageView imageView = (ImageView) pinActivity.getDotViews().get(pinActivity.digitIndex);
                    String string = "4";
                    pinActivity.onDigitEntered(imageView, string);
                    return;
                }
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                if (pinActivity.enteredDigits.size() < 4) {
                    ImageView imageView = (ImageView) pinActivity.getDotViews().get(pinActivity.digitIndex);
                    String string = "5";
                    pinActivity.onDigitEntered(imageView, string);
                    return;
                }
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                if (pinActivity.enteredDigits.size() < 4) {
                    ImageView imageView = (ImageView) pinActivity.getDotViews().get(pinActivity.digitIndex);
                    String string = "6";
                    pinActivity.onDigitEntered(imageView, string);
                    return;
                }
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                if (pinActivity.enteredDigits.size() < 4) {
                    ImageView imageView = (ImageView) pinActivity.getDotViews().get(pinActivity.digitIndex);
                    String string = "7";
                    pinActivity.onDigitEntered(imageView, string);
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(pinActivity, "this$0");
                // The fallback covers every index not listed above, such as 12, and enters 8 under
                // the same four-digit limit.
                if (pinActivity.enteredDigits.size() < 4) {
                    ImageView imageView = (ImageView) pinActivity.getDotViews().get(pinActivity.digitIndex);
                    String string = "8";
                    pinActivity.onDigitEntered(imageView, string);
                    return;
                }
                return;
            }
        }
    }
}
