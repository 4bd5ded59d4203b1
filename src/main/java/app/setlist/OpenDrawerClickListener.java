package app.setlist;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class OpenDrawerClickListener implements View.OnClickListener {
    public final SetListFragment owner;

    public OpenDrawerClickListener(SetListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        DrawerLayout drawerLayout = this.owner.getDrawerLayout();
        // START follows layout direction, so in right-to-left layouts this opens the drawer on the
        // right side.

        // Opens the start drawer animated; throws if no drawer has that gravity
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
