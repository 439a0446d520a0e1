/*
 * Base fragment class that gives every subclass a public list and a public stack of FragmentEntry
 * objects.
 */
package com.cymevex.ui.fragment;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import unnamed.FragmentEntry;

public class BaseFragment extends Fragment {
    public List<FragmentEntry> items = new ArrayList<>();
    public Stack<FragmentEntry> backStack = new Stack<>();
}
