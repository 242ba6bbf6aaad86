package com.cynodor.newfut17draftsimulator;

/** A team of the week or season from the menu, shown in savedDraft's view under its squad name. */
public class TOTW extends savedDraft {

    @Override
    void showTitle() {
        // The title is only the squad name from the extras, with no rating.
        title.setText(getIntent().getExtras().getString("squadName"));
    }
}
