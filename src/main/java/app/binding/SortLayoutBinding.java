/*
 * Keeps each view of the sort bottom sheet under two names: ordinal icon and option fields, and
 * arrow and row fields named by sort order that alias them. inflate inflates the sheet without a
 * parent and passes fourteen views, found by raw id in a fixed order, into the constructor, where
 * argument position decides which sort row each view becomes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallelio.videodownloader.R;

/**
 * Sort sheet of the downloaded-media page (layout 2131558526, layout_bottom_sheet_sort). The six
 * rows save TYPE_SORT 1 name, 2 name desc, 3 date desc, 4 date, 5 size desc, 6 size; each has an
 * arrow that marks the current order. first..sixthIcon and first..sixthOption are the names the
 * older Java sort sheet gives the same views.
 */
public final class SortLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivArrowName;
    public final AppCompatImageView ivArrowNameDesc;
    public final AppCompatImageView ivArrowDate;
    public final AppCompatImageView ivArrowDateDesc;
    public final AppCompatImageView ivArrowSize;
    public final AppCompatImageView ivArrowSizeDesc;
    public final ConstraintLayout layoutByName;
    public final ConstraintLayout layoutByNameDesc;
    public final ConstraintLayout layoutByDate;
    public final ConstraintLayout layoutByDateDesc;
    public final ConstraintLayout layoutBySize;
    public final ConstraintLayout layoutBySizeDesc;
    /**
     * Each ordinal icon is the same object as one ivArrow field, so changing either name changes
     * the one arrow on screen.
     */
    public final AppCompatImageView firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon;
    public final ConstraintLayout firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption;
    public final TextView cancelText;
    public final TextView confirmText;

    /**
     * The option parameters are declared first, fifth, third, fourth, sixth, second. The eighth
     * argument therefore lands in firstOption, the ninth in fifthOption and the thirteenth in
     * secondOption, so the ordinal in a name does not match argument position.
     */
    public SortLayoutBinding(ConstraintLayout root, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
            AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, AppCompatImageView fifthIcon,
            AppCompatImageView sixthIcon, ConstraintLayout firstOption, ConstraintLayout fifthOption,
            ConstraintLayout thirdOption, ConstraintLayout fourthOption, ConstraintLayout sixthOption,
            ConstraintLayout secondOption, TextView cancelText, TextView confirmText) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
        this.sixthOption = sixthOption;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        // The views come in the order of their ids: arrows iv_arrow_date, _date_desc, _name,
        // _name_desc, _size, _size_desc, then rows layout_by_date, _date_desc, _name, _name_desc,
        // _size, _size_desc.
        this.ivArrowDate = firstIcon;
        this.ivArrowDateDesc = secondIcon;
        this.ivArrowName = thirdIcon;
        this.ivArrowNameDesc = fourthIcon;
        this.ivArrowSize = fifthIcon;
        this.ivArrowSizeDesc = sixthIcon;
        this.layoutByDate = firstOption;
        // By position the ninth argument is the second row in id order, the date-descending row,
        // which is why it comes from fifthOption.
        this.layoutByDateDesc = fifthOption;
        this.layoutByName = thirdOption;
        this.layoutByNameDesc = fourthOption;
        this.layoutBySize = sixthOption;
        // Likewise the thirteenth argument, sixth in id order, is the size-descending row and
        // arrives as secondOption.
        this.layoutBySizeDesc = secondOption;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The sheet is inflated with no parent, so the layout attributes on its root are not applied
     * and the caller must attach the view.
     */
    public static SortLayoutBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_bottom_sheet_sort, null, false);
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout. Any id
        // absent from the sheet yields a null field rather than an error.
        return new SortLayoutBinding((ConstraintLayout) view,
                view.findViewById(2131362214), view.findViewById(2131362215), view.findViewById(2131362216),
                view.findViewById(2131362217), view.findViewById(2131362218), view.findViewById(2131362219),
                view.findViewById(2131362380), view.findViewById(2131362384), view.findViewById(2131362386),
                view.findViewById(2131362388), view.findViewById(2131362393), view.findViewById(2131362395),
                view.findViewById(2131362792), view.findViewById(2131362829));
    }
}
