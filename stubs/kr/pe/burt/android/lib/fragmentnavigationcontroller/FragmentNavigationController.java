// Stand-in for the fragmentnavigationcontroller library, which no registry serves: a stack of
// fragments in one container. Each presented fragment is added over the one before, which is
// hidden; popFragment removes the top one and shows the one below. No transition is animated.
package kr.pe.burt.android.lib.fragmentnavigationcontroller;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class FragmentNavigationController {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<AndroidFragment> stack = new ArrayList<>();
    private Bundle arguments = new Bundle();

    public FragmentNavigationController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /** No transition is animated, so the style is not used. */
    public void setPresentStyle(int presentStyle) {
    }

    /** No transition is animated, so the interpolator is not used. */
    public void setInterpolator(Interpolator interpolator) {
    }

    public void presentFragment(AndroidFragment fragment) {
        fragment.navigationController = this;
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction().add(containerId, fragment);
        if (!stack.isEmpty()) {
            transaction.hide(stack.get(stack.size() - 1));
        }
        stack.add(fragment);
        transaction.commitNow();
    }

    /** Removes the top fragment; false, and nothing done, when only the first one is left. */
    public boolean popFragment() {
        if (stack.size() < 2) {
            return false;
        }
        AndroidFragment top = stack.remove(stack.size() - 1);
        fragmentManager.beginTransaction().remove(top).show(stack.get(stack.size() - 1)).commitNow();
        return true;
    }
}
