/*
 * Screen that hosts a NotepadFragment inside notepad_activity and passes back presses and pauses
 * to it. onCreate runs the BaseActivity setup, places or recovers the fragment, then hands the
 * launch intent to handleIntent, so the fragment reference is set before the intent is handled.
 */
package de.mellatec.android.notepad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.u;

import de.mellatec.android.BaseActivity;
import de.mellatec.android.R;

public class NotepadActivity extends BaseActivity {
    private NotepadFragment notepadFragment;

    public NotepadActivity() {
        this.getClass().getSimpleName();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, NotepadActivity.class);
        return intent;
    }

    /**
     * Does nothing when the layout has no notepadFragment container. With saved state it only
     * assigns the fm.i0 result for the container, cast to NotepadFragment. On a fresh start it
     * always builds a new NotepadFragment and commits it with b when c is null, with p when c.m0()
     * is false, and with neither when c.m0() is true.
     */
    private void setupFragment(Bundle savedInstanceState) {
        FragmentManager fm = M();

        View listFrame = findViewById(R.id.notepadFragment);
        if (listFrame == null) {
            return;
        }

        Fragment c;

        if (savedInstanceState != null) {
            notepadFragment = (NotepadFragment) fm.i0(R.id.notepadFragment);
        } else {
            c = fm.i0(R.id.notepadFragment);
            notepadFragment = NotepadFragment.newInstance();

            if (c == null) {
                u ft = fm.m();
                ft.b(R.id.notepadFragment, notepadFragment);
                ft.h();
            } else {
                if (!c.m0()) {
                    u ft = fm.m();
                    ft.p(R.id.notepadFragment, notepadFragment);
                    ft.h();
                }
            }
        }
    }

    @Override
    protected boolean handleBackPressed() {

        // Back is consumed only when a fragment is held and its c0 check passes. Y1 is then
        // called, and returning true stops the default back handling.
        if (notepadFragment != null && notepadFragment.c0()) {
            notepadFragment.Y1();
            return true;
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        V().o(true);
        setupFragment(savedInstanceState);

        handleIntent(getIntent());
    }

    @Override
    protected void onPauseFragment() {
        // Uses the same c0 check as back handling before calling U1.
        if (notepadFragment != null && notepadFragment.c0()) {
            notepadFragment.U1();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notepad_activity;
    }

    @Override
    protected int getMenuId() {
        return R.id.menu_notepad;
    }
}
