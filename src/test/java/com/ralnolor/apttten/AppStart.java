package com.ralnolor.apttten;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.ralnolor.apttten.activity.LoginActivity;
import com.ralnolor.apttten.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The program's start: the server replacement on this machine, then LandingActivity under Robolectric, which
 * goes on to the login screen. With -Dstart.user and -Dstart.password it signs in, and with -Dstart.menu (a
 * drawer item's id name, e.g. nav_planner) it opens that item. Each screen reached is saved as a PNG under
 * target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void startsAtTheLoginScreen() throws IOException {
        LoginActivity login = start();
        save(login, "1-login");
        assertNotNull(login.findViewById(R.id.btn_submit));
        String user = System.getProperty("start.user");
        if (user == null) {
            return;
        }
        MainActivity main = signIn(user, System.getProperty("start.password", ""));
        save(main, "2-home");
        String menu = System.getProperty("start.menu");
        if (menu != null) {
            NavigationView nav = main.findViewById(R.id.nav_view);
            MenuItem item = nav.getMenu().findItem(main.getResources().getIdentifier(menu, "id", main.getPackageName()));
            main.onNavigationItemSelected(item);
            settle();
            save(main, "3-" + menu);
        }
    }

    /** Saves what the activity's window shows. */
    static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
