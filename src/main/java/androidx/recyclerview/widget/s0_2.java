package androidx.recyclerview.widget;

import android.view.View;

/** Thin class under the name the first-commit lines use: RecyclerView.ViewHolder. */
public abstract class s0_2 extends RecyclerView.ViewHolder {
    public s0_2(View itemView) {
        super(itemView);
    }
}
