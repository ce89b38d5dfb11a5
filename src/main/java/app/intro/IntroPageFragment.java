/*
 * Builds one onboarding page from its position. newInstance stores the position in the fragment's
 * arguments, and onCreateView reads it back to pick the matching entry of three parallel resource
 * arrays: images, titles and descriptions. Keeping the position in the arguments lets it survive
 * the fragment being recreated.
 */
package app.intro;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallelio.videodownloader.R;

/**
 * One intro page: a picture, a title and a line of text, picked by the page's position.
 */
public final class IntroPageFragment extends Fragment {
    private static final String ARG_POSITION = "position";

    /**
     * Use this instead of the bare constructor, because onCreateView calls requireArguments, which
     * throws if no Bundle was set.
     */
    public static IntroPageFragment newInstance(int position) {
        IntroPageFragment fragment = new IntroPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_page, container, false);
        int position = requireArguments().getInt(ARG_POSITION);
        // The position indexes all three arrays, so each must hold at least PAGE_COUNT entries; an
        // image entry that is not a resource yields id 0.
        TypedArray images = getResources().obtainTypedArray(R.array.intro_images);
        ((ImageView) view.findViewById(R.id.iv_intro)).setImageResource(images.getResourceId(position, 0));
        // The TypedArray is recycled right after its single read, since nothing else uses it.
        images.recycle();
        ((TextView) view.findViewById(R.id.tv_intro_title)).setText(getResources().getStringArray(R.array.intro_titles)[position]);
        ((TextView) view.findViewById(R.id.tv_intro_description)).setText(getResources().getStringArray(R.array.intro_descriptions)[position]);
        return view;
    }
}
