package com.telredex.app.pts.a;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.telredex.app.pts.a.databinding.ActivityIntroBinding;
import com.telredex.app.pts.httpmethod.HomeApi;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.TutorialActivity;
import com.telredex.app.pts.main.activity.ServerCheckActivity;
import com.telredex.app.pts.util.Pref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher. Push, widget and notification intents come here too, and pts links as the
 * intent's data; they are handed on to the main activity in the form it reads ("uri" as a Uri,
 * "action" as a String).
 */
public class IntroActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ActivityIntroBinding.inflate(getLayoutInflater()).getRoot());

		MyFirebaseMessagingService.initGCM(getApplicationContext());

		// The health check decides between the maintenance notice and the main screen.
		new Retrofit.Builder()
				.baseUrl("http://app.server.example:201")
				.addConverterFactory(GsonConverterFactory.create())
				.build().create(HomeApi.class).getHealth().enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				JsonObject body = response.body();
				JsonObject data = body == null ? null : body.getAsJsonObject("data");
				// The server announces maintenance with its period; the app then shows only the notice.
				if (data != null && data.has("startDate")) {
					startActivity(new Intent(IntroActivity.this, ServerCheckActivity.class)
							.putExtra("startDate", data.get("startDate").getAsString())
							.putExtra("endDate", data.get("endDate").getAsString()));
					finish();
				} else {
					startMain();
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				// An unreachable server still lets the app start.
				startMain();
			}
		});
	}

	private void startMain() {
		// The reply can arrive after the user has left the intro; then nothing is started.
		if (isFinishing()) {
			return;
		}
		Intent in = getIntent();
		Intent main = new Intent(this, PhoneThemeShopMainActivity_new.class);
		// The intent's data wins over the "uri" extra.
		String uri = in.getData() != null ? in.getDataString() : in.getStringExtra("uri");
		if (uri == null && in.getStringExtra("talk_idx") != null) {
			uri = "pts://talk?talk_idx=" + in.getStringExtra("talk_idx");
		}
		if (uri != null) {
			main.putExtra("uri", Uri.parse(uri));
		}
		if (in.getStringExtra("action") != null) {
			main.putExtra("action", in.getStringExtra("action"));
		}
		startActivity(main);
		// Started after main, so the tutorial sits on top and back returns to main.
		if ((Boolean) Pref.load(this, Pref.KEY_BOOL_SHOW_TUTORIAL)) {
			startActivity(new Intent(this, TutorialActivity.class));
		}
		// Finished so back does not return to the intro.
		finish();
	}
}
