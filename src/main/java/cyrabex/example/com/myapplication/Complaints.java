package cyrabex.example.com.myapplication;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A complaint for booth booth_no, with a video that is picked, uploaded to Config.UPLOAD_URL, and
 * sent by the url that the upload answers.
 */
public class Complaints extends HomeMenuActivity {
    private static final int PICK_VIDEO = 1;

    EditText complaint;
    TextView videoText;
    String videoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints);
        complaint = (EditText) findViewById(R.id.editTextComplaint);
        videoText = (TextView) findViewById(R.id.textViewVideo);

        findViewById(R.id.buttonVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                startActivityForResult(intent, PICK_VIDEO);
            }
        });
        findViewById(R.id.buttonSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComplaint();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null) {
            uploadVideo(data.getData());
        }
    }

    private void uploadVideo(final Uri video) {
        class UploadVideo extends AsyncTask<Void, Void, String> {
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {
                    JSONObject obj = new JSONObject(s);
                    videoUrl = obj.getString(Config.TAG_URL);
                    videoText.setText(videoUrl + "\n" + obj.getString(Config.TAG_SIZE) + " bytes");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Please Try again later Sever under Maintainance", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... voids) {
                try (InputStream in = getContentResolver().openInputStream(video)) {
                    return new RequestHandler().sendFileRequest(Config.UPLOAD_URL, video.getLastPathSegment(), in);
                } catch (IOException e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }
        new UploadVideo().execute();
    }

    private void sendComplaint() {
        final String boothNo = getIntent().getStringExtra("booth_no");
        final String text = complaint.getText().toString();
        final String video = videoUrl;

        class SendComplaint extends AsyncTask<Void, Void, String> {
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {
                    JSONObject obj = new JSONObject(s);
                    Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                    if (obj.getBoolean("error")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Please Try again later Sever under Maintainance", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... voids) {
                HashMap<String, String> params = new HashMap<>();
                params.put("booth_no", boothNo);
                params.put("complaint", text);
                params.put("video", video);
                return new RequestHandler().sendPostRequest(URLs.URL_COMPLAINT_UPLOAD, params);
            }
        }
        new SendComplaint().execute();
    }
}
