package com.soltadex.omgcampaign;

import static com.soltadex.omgcampaign.AppTestSupport.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the stand-in servers, launches the app's launcher activity
 * and writes a PNG of each screen it reaches to target/screens/. With -Dstart.email and
 * -Dstart.password it also logs in and shows the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		String email = System.getProperty("start.email");
		if (email == null) {
			// Without -Dstart.email no login is tried and only the login screen is written.
			screenshot(Robolectric.buildActivity(LoginActivity.class).setup().get(), "login");
			return;
		}
		LoginActivity login = submitLogin(email, System.getProperty("start.password", ""));
		screenshot(login, "login");
		screenshot(followStart(login, DashboardTestActivity.class), "home");
	}

	public static void screenshot(Activity activity, String name) throws Exception {
		waitFor(() -> true);
		View root = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so the window must already be laid out.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// The NATIVE graphics mode on the class is what puts real pixels into the bitmap.
		root.draw(new Canvas(bitmap));
		// Relative to the working directory; a screen of the same name is overwritten.
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file.getAbsolutePath());
	}
}
