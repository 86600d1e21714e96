/*
 * Builds the repair timeline for DetailStatusActivity from a status record. The status field packs
 * each step as a number, the letter z and a date, with steps joined by x. Each step becomes a
 * ServiceItem whose text comes from the status_text resource array, with extra problem, cost or
 * cancel details added for steps 4, 5 and 6. The promo code decides which of the two layouts is
 * visible, and the activity's progress dialog is dismissed on every outcome, including failure.
 */
package com.veltatec.getfix.all;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.veltatec.getfix.all.Model.ServiceItem;
import com.veltatec.getfix.all.Model.ServiceStatus;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StatusListCallback implements Callback<List<Object>> {
    final DetailStatusActivity activity;
    final RelativeLayout discountLayout;
    final RelativeLayout totalLayout;

    StatusListCallback(DetailStatusActivity activity, RelativeLayout discountLayout, RelativeLayout totalLayout) {
        this.activity = activity;
        this.discountLayout = discountLayout;
        this.totalLayout = totalLayout;
    }

    @Override
    public void onResponse(Call<List<Object>> call, Response<List<Object>> response) {
        String res = new Gson().toJson(response.body());
        if (!res.equals("null")){
            try {
                JSONArray result2 = new JSONArray(new Gson().toJson(response.body()));
                for (int i=0; i< result2.length(); i++){
                    JSONObject explrObject = result2.getJSONObject(i);
                    NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
                    String id = explrObject.getString("id");
                    String status = explrObject.getString("status");
                    String jenis = explrObject.getString("jenis");
                    String biaya = explrObject.getString("biaya");
                    String garansi = explrObject.getString("garansi");
                    String kode_promo = explrObject.getString("kode_promo");
                    String biayafix = explrObject.getString("biayafix");
                    // A non-empty promo code hides the discount entry layout and shows the total
                    // layout.
                    if (!kode_promo.isEmpty()){
                        discountLayout.setVisibility(View.GONE);
                        totalLayout.setVisibility(View.VISIBLE);
                    }
                    String ket_done = explrObject.getString("ket_done");
                    String ket_problem = explrObject.getString("ket_problem");
                    String ket_cancel = explrObject.getString("ket_cancel");
                    // For example, "1zAx2zB" splits into step 1 with date A and step 2 with date
                    // B.
                    String[] status2 = status.split("x");
                    // The list is cleared for each record, so when there are several records only
                    // the last one's timeline remains.
                    activity.items.clear();
                    for (int j=0; j<status2.length; j++) {
                        String status3 = status2[j];
                        String[] statusDate = status3.split("z");
                        Integer no = Integer.valueOf(statusDate[0]);
                        // The step whose number equals the step count is ACTIVE. Other steps are
                        // COMPLETED from 4 upward and INACTIVE below that. With steps 1, 2 and 3,
                        // step 3 is ACTIVE and steps 1 and 2 are INACTIVE.
                        ServiceStatus stat = status2.length == no ? ServiceStatus.ACTIVE : no >= 4 ? ServiceStatus.COMPLETED : ServiceStatus.INACTIVE;
                        // statuslist[no] needs the array to hold more entries than the highest
                        // step number.
                        String[] statuslist = activity.getResources().getStringArray(R.array.status_text);
                        String statusTxt;
                        if (no == 4) {
                            statusTxt = statuslist[no] + "\n" + ket_problem + "\nSilahkan konfirmasi persetujuan ke customer service kami, tersedia di menu hubungi kami.";
                        } else if (no == 5) {
                            if (kode_promo.isEmpty()) {
                                statusTxt = statuslist[no] + "\n" + ket_done + "\nBiaya : " + nf.format(Integer.valueOf(biaya)) + "\nGaransi : " + garansi + "Hari. \nKet : garansi dihitung dari hari pengambilan";
                            } else {
                                // With a promo, the discount is biaya minus biayafix: biaya 100000
                                // and biayafix 80000 show a Diskon of 20000 and a Total of 80000,
                                // each in the Indonesian rupiah currency format.
                                statusTxt = statuslist[no] + "\n" + ket_done + "\nBiaya : " + nf.format(Integer.valueOf(biaya)) + "\nDiskon : " + nf.format(Integer.valueOf(biaya) - Integer.valueOf(biayafix)) + "\nTotal : " + nf.format(Integer.valueOf(biayafix)) + "\nGaransi : " + garansi + "Hari. \nKet : garansi dihitung dari hari pengambilan";
                            }
                        } else if (no == 6) {
                            statusTxt = statuslist[no] + "\n" + ket_cancel + "\n\nNB: Barang yg tidak diambil lebih dari 30 hari bukan tanggungjawab kami.";
                        }else {
                            statusTxt = statuslist[no];
                        }
                        activity.items.add(new ServiceItem(statusTxt, statusDate[1], stat));
                    }
                    // The adapter is rebuilt after each record, using the activity's promoDone
                    // value.
                    activity.adapter = new TimelineAdapter(activity.items, activity.promoDone);
                    activity.recyclerView.setAdapter(activity.adapter);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached both after success and after a JSONException, so the progress dialog closes
            // even when parsing stops early.
            if(activity.progressDialog.isShowing()){
                activity.progressDialog.dismiss();
            }
        } else {
            android.support.v7.app.AlertDialog.Builder messageBox = new android.support.v7.app.AlertDialog.Builder(activity);
            messageBox.setTitle("Sorry");
            messageBox.setMessage("Data tidak ditemukan");
            messageBox.setPositiveButton("OK", null);
            messageBox.show();
            if(activity.progressDialog.isShowing()){
                activity.progressDialog.dismiss();
            }
        }    }

    @Override
    public void onFailure(Call<List<Object>> call, Throwable t) {
        Toast.makeText(activity, "Gagal menghubungkan ke server, silahkan coba lagi.", Toast.LENGTH_SHORT).show();
        if(activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
    }
}
