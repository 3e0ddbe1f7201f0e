/*
 * Hosts the tabbed part of the app. Its layout holds an inner navigation host and a bottom
 * navigation bar. Once the view exists, the bar is bound to that host's controller, so tapping an
 * item moves the inner host to the destination with the same id.
 */
package com.fenbebex.gbchatfreinds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class User_Exp42 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user__exp42, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is searched for in the child fragment manager because it is nested in this
        // fragment's layout; if it is not found, navHost is null and the binding below throws.
        NavHostFragment navHost = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.nav_host_fragment2);
        BottomNavigationView bottomNavigation = view.findViewById(R.id.bottom_navigation);
        // A tap navigates only where the menu item id equals a destination id in the inner graph.
        NavigationUI.setupWithNavController(bottomNavigation, navHost.getNavController());
    }
}
