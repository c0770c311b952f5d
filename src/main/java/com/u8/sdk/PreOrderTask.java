/*
 * Sends one POST request off the main thread and delivers the outcome to a Handler. execute must
 * be given the URL first and the request body second. sendPost returns the response lines joined
 * without separators, or an empty string if the request failed. On the main thread, onPostExecute
 * turns that result into a Message: what is -1 when the result is empty, or 200 with a JSONObject
 * in obj otherwise.
 */
package com.u8.sdk;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class PreOrderTask extends AsyncTask<String, Void, String> {
    /**
     * Receives exactly one Message for each finished task.
     */
    private Handler handler;

    public PreOrderTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected String doInBackground(String... params) {
        // params[0] is the URL and params[1] is the body; passing fewer than two arguments throws
        // ArrayIndexOutOfBoundsException.
        return sendPost(params[0], params[1]);

    }

    @Override
    protected void onPostExecute(String result) {
        Message msg = Message.obtain();
        // An empty result is the only failure signal, so a successful response with an empty body
        // is also reported as what -1.
        if (result.equals("")) {
            Log.d("U8SDK", "PreOrderTask fail ......");
            msg.what = -1;
        } else {
            Log.d("U8SDK", "PreOrderTask success content:" + result);
            // If the body is not valid JSON, this empty object is kept, so the handler still
            // receives what 200 with an empty JSONObject.
            JSONObject resultJson = new JSONObject();
            try {
                resultJson = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            msg.obj = resultJson;
            msg.what = 200;
        }

        handler.sendMessage(msg);
    }

    private String sendPost(String url, String param) {
        PrintWriter out = null;
        BufferedReader in = null;
        // Stays empty if anything throws before a line is read; lines read before a later failure
        // are kept and returned.
        String result = "";
        try {
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            URLConnection conn = realUrl.openConnection();
            // 设置通用的请求属性
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
            // 发送POST请求必须设置如下两行
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // 获取URLConnection对象对应的输出流
            out = new PrintWriter(conn.getOutputStream());
            // 发送请求参数
            out.print(param);
            // flush输出流的缓冲
            out.flush();
            // 定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // readLine strips line breaks, so a body made of the lines "a" and "b" becomes
                // "ab".
                result += line;
            }
        } catch (Exception e) {
            System.out.println("发送POST请求出现异常！" + e);
            e.printStackTrace();
        }
        //使用finally块来关闭输出流、输入流
        finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return result;

    }

}
