/*
 * Holds an ordered list of fragments for a ViewPager. On every update pass it raises the pager's
 * offscreen limit to the page count, so all pages stay alive. Only the current fragment is
 * resumed; the rest stop at started. Pages can be looked up by fragment class.
 */
package tortenia.com.geek.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Pager of fragments; every page stays alive, because screens call into all of them. */
public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<F> mFragments = new ArrayList<>();

    public FragmentPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        mFragments.add(fragment);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /** Index of the first fragment of that class, or -1. */
    public int getFragmentIndex(Class<? extends Fragment> clazz) {
        if (clazz == null) {
            return -1;
        }
        for (int i = 0; i < mFragments.size(); i++) {
            // Class names must match exactly, so a subclass of clazz does not count; if two
            // fragments share a class, the lower index wins.
            if (clazz.getName().equals(mFragments.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        // A limit equal to the page count keeps every page loaded. The floor of 1 matches
        // ViewPager's own minimum, so an empty adapter still passes a valid value.
        if (container instanceof ViewPager) {
            ((ViewPager) container).setOffscreenPageLimit(Math.max(getCount(), 1));
        }
    }
}
