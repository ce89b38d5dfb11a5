package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.tallelio.videodownloader.R;

import kotlin.jvm.functions.Function1;

/**
 * Picks one of the three security questions. The row of selectedQuestion (1..3) is marked; a tap
 * dismisses and hands 1, 2 or 3 to onSelect.
 */
public class ChoiceDialog extends Dialog {
    public int selectedQuestion = 1;
    public Function1 onSelect;
    /** The name SecurityClickListener hands the callback under; used when onSelect is not set. */
    public Function1 callback;

    public ChoiceDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_security_question);
        if (onSelect == null) onSelect = callback;
        int[] rows = {R.id.choice_question_1, R.id.choice_question_2, R.id.choice_question_3};
        for (int i = 0; i < rows.length; i++) {
            TextView row = findViewById(rows[i]);
            row.setSelected(selectedQuestion == i + 1);
            row.setOnClickListener(new ChoiceClickListener(this, i));
        }
    }
}
