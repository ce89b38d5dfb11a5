/*
 * Click handler for PrivateVideoFragment that switches on an action code fixed at construction, so
 * one class serves many buttons, and reads and changes the fragment's binding, adapter, dialog and
 * preferences. Action 0 inflates and fills a sort bottom sheet, wires its option rows and confirm
 * text to SortClickListener, and wires its cancel text back to this class with action 10. Codes 1
 * to 3 drive the search input, 4 opens PinActivity, 5 to 7 manage multi-selection, and 8 and 9
 * share or delete the selected videos. Every other code, 10 included, dismisses the fragment's
 * bottom sheet dialog.
 */
package app.glide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tallelio.videodownloader.ui.pin.PinActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.FragmentPrivateVideosBinding;
import app.binding.SortLayoutBinding;
import app.browser.webtab.BottomSheetExpandCallback;
import androidx.viewbinding.ViewBindings;

import app.dialogs.ConfirmDialog;
import app.util.KeyboardUtils;
import app.di.DismissHandler;
import app.model.VideoTaskItem;
import app.util.FilterUtil;

public final class VideoListClickListener implements View.OnClickListener {
    /**
     * Chosen once per instance; any value without its own case falls to the dismiss branch.
     */
    public final int action;
    public final PrivateVideoFragment fragment;

    public VideoListClickListener(final PrivateVideoFragment fragment, final int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final PrivateVideoFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // A fresh sort view is inflated on every click, so fragment.sortLayout and the
                // dialog's content are replaced each time this branch runs.
                final View sortView = fragment.getLayoutInflater().inflate(2131558526, null, false);
                // Each required view is looked up in turn; the first missing one is reported below
                int id = 2131362029;
                // Normal completion returns from inside this labeled block, so reaching the throw
                // after it means some lookup broke out early.
                bind: {
                    // The six CardViews, and the two LinearLayouts checked further down, are only
                    // tested for presence; none of them is passed to the binding.
                    if ((CardView) ViewBindings.findChildViewById(sortView, id) == null) {
                        break bind;
                    }
                    id = 2131362030;
                    if ((CardView) ViewBindings.findChildViewById(sortView, id) == null) {
                        break bind;
                    }
                    id = 2131362031;
                    if ((CardView) ViewBindings.findChildViewById(sortView, id) == null) {
                        break bind;
                    }
                    id = 2131362032;
                    if ((CardView) ViewBindings.findChildViewById(sortView, id) == null) {
                        break bind;
                    }
                    id = 2131362033;
                    if ((CardView) ViewBindings.findChildViewById(sortView, id) == null) {
                        break bind;
                    }
                    id = 2131362034;
                    if ((CardView) ViewBindings.findChildViewById(sortView, id) == null) {
                        break bind;
                    }
                    id = 2131362214;
                    final AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(sortView, id);
                    if (firstIcon == null) {
                        break bind;
                    }
                    id = 2131362215;
                    final AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(sortView, id);
                    if (secondIcon == null) {
                        break bind;
                    }
                    id = 2131362216;
                    final AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(sortView, id);
                    if (thirdIcon == null) {
                        break bind;
                    }
                    id = 2131362217;
                    final AppCompatImageView fourthIcon = (AppCompatImageView) ViewBindings.findChildViewById(sortView, id);
                    if (fourthIcon == null) {
                        break bind;
                    }
                    id = 2131362218;
                    final AppCompatImageView fifthIcon = (AppCompatImageView) ViewBindings.findChildViewById(sortView, id);
                    if (fifthIcon == null) {
                        break bind;
                    }
                    id = 2131362219;
                    final AppCompatImageView sixthIcon = (AppCompatImageView) ViewBindings.findChildViewById(sortView, id);
                    if (sixthIcon == null) {
                        break bind;
                    }
                    id = 2131362375;
                    if ((LinearLayout) ViewBindings.findChildViewById(sortView, id) == null) {
                        break bind;
                    }
                    id = 2131362380;
                    final ConstraintLayout firstOption = (ConstraintLayout) ViewBindings.findChildViewById(sortView, id);
                    if (firstOption == null) {
                        break bind;
                    }
                    id = 2131362384;
                    final ConstraintLayout fifthOption = (ConstraintLayout) ViewBindings.findChildViewById(sortView, id);
                    if (fifthOption == null) {
                        break bind;
                    }
                    id = 2131362386;
                    final ConstraintLayout thirdOption = (ConstraintLayout) ViewBindings.findChildViewById(sortView, id);
                    if (thirdOption == null) {
                        break bind;
                    }
                    id = 2131362388;
                    final ConstraintLayout fourthOption = (ConstraintLayout) ViewBindings.findChildViewById(sortView, id);
                    if (fourthOption == null) {
                        break bind;
                    }
                    id = 2131362390;
                    if ((LinearLayout) ViewBindings.findChildViewById(sortView, id) == null) {
                        break bind;
                    }
                    id = 2131362393;
                    final ConstraintLayout sixthOption = (ConstraintLayout) ViewBindings.findChildViewById(sortView, id);
                    if (sixthOption == null) {
                        break bind;
                    }
                    id = 2131362395;
                    final ConstraintLayout secondOption = (ConstraintLayout) ViewBindings.findChildViewById(sortView, id);
                    if (secondOption == null) {
                        break bind;
                    }
                    id = 2131362792;
                    final TextView cancelText = (TextView) ViewBindings.findChildViewById(sortView, id);
                    if (cancelText == null) {
                        break bind;
                    }
                    id = 2131362829;
                    final TextView confirmText = (TextView) ViewBindings.findChildViewById(sortView, id);
                    if (confirmText == null) {
                        break bind;
                    }
                    // Reached only when every lookup succeeded; the cast assumes the inflated
                    // layout's top view is a ConstraintLayout.
                    final ConstraintLayout root = (ConstraintLayout) sortView;
                    fragment.sortLayout = new SortLayoutBinding(root, firstIcon, secondIcon, thirdIcon,
                            fourthIcon, fifthIcon, sixthIcon, firstOption, fifthOption,
                            thirdOption, fourthOption, sixthOption, secondOption,
                            cancelText, confirmText);
                    fragment.bottomSheetDialog.setContentView(root);
                    fragment.bottomSheetDialog.setCanceledOnTouchOutside(true);
                    final BottomSheetBehavior behavior = fragment.bottomSheetDialog.getBehavior();
                    behavior.setState(3);
                    final BottomSheetExpandCallback expandCallback = new BottomSheetExpandCallback(behavior, 2);
                    fragment.bottomSheetDialog.getBehavior().addBottomSheetCallback(expandCallback);
                    // The same sortState object goes to all six option listeners and to the
                    // confirm listener, so all seven work on one shared instance.
                    final r8.t_2 sortState = new r8.t_2();
                    // The stored value is the saved TYPE_SORT preference, or 1 when none is saved,
                    // and the same value is also passed to updateSortIcons before any tap.
                    fragment.updateSortIcons(sortState.a = fragment.preferenceHelper.getPreferences().getInt("TYPE_SORT", 1));
                    // Option rows get indexes 0 to 5 in first-to-sixth order, while the confirm
                    // text below uses the two-argument constructor instead.
                    fragment.sortLayout.firstOption.setOnClickListener(new SortClickListener(sortState, fragment, 0));
                    fragment.sortLayout.secondOption.setOnClickListener(new SortClickListener(sortState, fragment, 1));
                    fragment.sortLayout.thirdOption.setOnClickListener(new SortClickListener(sortState, fragment, 2));
                    fragment.sortLayout.fourthOption.setOnClickListener(new SortClickListener(sortState, fragment, 3));
                    fragment.sortLayout.fifthOption.setOnClickListener(new SortClickListener(sortState, fragment, 4));
                    fragment.sortLayout.sixthOption.setOnClickListener(new SortClickListener(sortState, fragment, 5));
                    // Cancel reuses this class with action 10, which has no case of its own and so
                    // dismisses the dialog through the default branch.
                    fragment.sortLayout.cancelText.setOnClickListener(new VideoListClickListener(fragment, 10));
                    fragment.sortLayout.confirmText.setOnClickListener(new SortClickListener(fragment, sortState));
                    fragment.bottomSheetDialog.show();
                    fragment.bottomSheetDialog.setOnDismissListener(new DismissHandler(2));
                    return;
                }
                // The id still held when the block was left is the first view that could not be
                // found, and its resource name goes into the message.
                throw new NullPointerException("Missing required view with ID: ".concat(sortView.getResources().getResourceName(id)));
            }
            // Enters search by applying FilterUtil to the search bar and the title, then shows the
            // keyboard and focuses the input.
            case 1: {
                FilterUtil.setVisible(true, ((FragmentPrivateVideosBinding) fragment.getBinding()).searchBar);
                FilterUtil.setHidden(true, ((FragmentPrivateVideosBinding) fragment.getBinding()).toolbarTitle);
                KeyboardUtils.showKeyboard(fragment.requireActivity());
                ((FragmentPrivateVideosBinding) fragment.getBinding()).searchInput.requestFocus();
                break;
            }
            // Reverses case 1: the keyboard is hidden first, the bars are switched back, and the
            // input is emptied so no earlier query remains.
            case 2: {
                KeyboardUtils.hideKeyboard(fragment.requireActivity());
                FilterUtil.setVisible(true, ((FragmentPrivateVideosBinding) fragment.getBinding()).toolbarTitle);
                FilterUtil.setHidden(true, ((FragmentPrivateVideosBinding) fragment.getBinding()).searchBar);
                ((FragmentPrivateVideosBinding) fragment.getBinding()).searchInput.setText("");
                break;
            }
            // Clears only the query text and leaves the search bar as it is.
            case 3: {
                ((FragmentPrivateVideosBinding) fragment.getBinding()).searchInput.setText("");
                break;
            }
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this branch assumes an attached fragment.
            case 4: {
                final Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, (Class) PinActivity.class));
                break;
            }
            // Enters selection mode: FilterUtil switches the bars, the adapter's selection mode is
            // turned on, and then every item is selected through the fragment.
            case 5: {
                FilterUtil.setVisible(true, ((FragmentPrivateVideosBinding) fragment.getBinding()).selectionBar);
                FilterUtil.setVisible(false, ((FragmentPrivateVideosBinding) fragment.getBinding()).normalBar);
                FilterUtil.setHidden(true, ((FragmentPrivateVideosBinding) fragment.getBinding()).toolbarTitle);
                fragment.videoAdapter.setSelectionMode(true);
                fragment.onSelectAll();
                break;
            }
            // Leaves selection mode with the bar changes of case 5 reversed; this branch does not
            // call clearSelection.
            case 6: {
                FilterUtil.setHidden(true, ((FragmentPrivateVideosBinding) fragment.getBinding()).selectionBar);
                FilterUtil.setHidden(false, ((FragmentPrivateVideosBinding) fragment.getBinding()).normalBar);
                FilterUtil.setVisible(true, ((FragmentPrivateVideosBinding) fragment.getBinding()).toolbarTitle);
                fragment.videoAdapter.setSelectionMode(false);
                break;
            }
            case 7: {
                // Compares counts only: with 5 items, 5 selected clears the selection and 3
                // selected selects all; an empty list, where 0 equals 0, takes the clear branch.
                if (fragment.videoAdapter.getSelectedItems().size() == fragment.items.size()) {
                    fragment.videoAdapter.clearSelection();
                } else {
                    fragment.videoAdapter.selectAll();
                }
                break;
            }
            case 8: {
                // Sharing needs at least one selected item; otherwise a toast with the fragment's
                // string resource is shown and nothing is sent.
                if (fragment.videoAdapter.getSelectedItems().isEmpty()) {
                    Toast.makeText((Context) fragment.requireContext(), fragment.getString(2131886534), 0).show();
                } else {
                    final List<VideoTaskItem> selectedItems = fragment.videoAdapter.getSelectedItems();
                    final ArrayList<Uri> list = new ArrayList<Uri>();
                    final Iterator<VideoTaskItem> iterator = selectedItems.iterator();
                    while (iterator.hasNext()) {
                        final File file = new File(iterator.next().filePath);
                        // Each filePath becomes a content URI from the FileProvider whose
                        // authority is the package name plus ".provider"; getUriForFile throws
                        // IllegalArgumentException for a file outside that provider's configured
                        // paths.
                        list.add(FileProvider.getUriForFile((Context) fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", file));
                    }
                    final Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent.setType("*/*");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", (ArrayList) list);
                    intent.addFlags(1);
                    fragment.startActivity(Intent.createChooser(intent, "Chia sẻ với"));
                }
                break;
            }
            case 9: {
                // Deleting also requires a selection and shows the same toast when it is empty.
                if (fragment.videoAdapter.getSelectedItems().isEmpty()) {
                    Toast.makeText((Context) fragment.requireContext(), fragment.getString(2131886534), 0).show();
                } else {
                    final Context requireContext = fragment.requireContext();
                    // The lambda runs only when ConfirmDialog invokes it, and it returns
                    // kotlin.Unit because the dialog takes a Kotlin function; deleteSelectedItems
                    // works on whatever the adapter holds as selected at that later moment.
                    final Dialog dialog = new ConfirmDialog(requireContext, () -> {
                        fragment.videoAdapter.deleteSelectedItems();
                        return kotlin.Unit.INSTANCE;
                    }, 0);
                    dialog.show();
                    // The toolbar is restored and selection mode is switched off right after
                    // show(), without waiting for the dialog to close.
                    FilterUtil.setHidden(true, ((FragmentPrivateVideosBinding) fragment.getBinding()).selectionBar);
                    FilterUtil.setHidden(false, ((FragmentPrivateVideosBinding) fragment.getBinding()).normalBar);
                    FilterUtil.setVisible(true, ((FragmentPrivateVideosBinding) fragment.getBinding()).toolbarTitle);
                    fragment.videoAdapter.setSelectionMode(false);
                    dialog.setOnDismissListener(new DismissHandler(1));
                }
                break;
            }
            // Handles action 10 from the sort sheet's cancel text, and also any code that has no
            // case of its own.
            default: {
                fragment.bottomSheetDialog.dismiss();
                break;
            }
        }
    }
}
