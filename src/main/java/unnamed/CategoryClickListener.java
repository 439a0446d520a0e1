/*
 * On click, lists the course names from resources in a dialog; the picked name becomes
 * PanelActivity's default course and the category label's text.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.cymevex.R;
import com.cymevex.ui.PanelActivity;

/**
 * Lets the user pick the course that later requests send.
 */
public class CategoryClickListener implements View.OnClickListener {
    public final PanelActivity activity;

    public CategoryClickListener(PanelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] courses = activity.getResources().getStringArray(R.array.courses);
        new AlertDialog.Builder(activity)
                .setTitle("选择课程")
                .setItems(courses, (dialog, which) -> {
                    // Stored in a static field, so the choice outlives this activity instance.
                    PanelActivity.defaultCourse = courses[which];
                    activity.categoryView.setText(courses[which]);
                })
                .show();
    }
}
