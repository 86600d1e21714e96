/*
 * Shows each LocationItem as a list row with its name, address, opening and closing time and four
 * contact buttons, and turns button taps into dial, SMS, WhatsApp or email intents. getView binds
 * a row and tags every button with its row position. onClick is shared by all four buttons; it
 * reads that tag back to find the item and switches on the button id. Rows are reused through a
 * ViewHolder kept in the row's tag, so getView must rebind every field and tag on each call.
 */
package com.veltatec.getfix.all;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.veltatec.getfix.all.Model.LocationItem;

import java.util.ArrayList;

public class CpAdapter extends ArrayAdapter<LocationItem> implements View.OnClickListener {

    private ArrayList<LocationItem> items;
    /**
     * Used in onClick to get the PackageManager, start the dial and SMS intents and show the
     * toast. It may be an application context, and Android needs FLAG_ACTIVITY_NEW_TASK to start
     * an activity from a context that is not an Activity, which is why those intents carry that
     * flag.
     */
    Context context;
    // View lookup cache
    private static class ViewHolder {
        /**
         * Child views are looked up once per inflated row, so reused rows skip the findViewById
         * calls.
         */
        TextView nameView;
        TextView locationView;
        TextView openTimeView;
        TextView closeTimeView;
        Button callButton;
        Button smsButton;
        Button whatsappButton;
        Button emailButton;
    }

    private int selectedPosition = -1;

    /**
     * The same list backs the ArrayAdapter, so getItem reads from it directly.
     */
    public CpAdapter(ArrayList<LocationItem> data, Context context) {
        super(context, R.layout.item_cp, data);
        this.items = data;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        LocationItem dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // A null convertView means no recycled row is available. The new row's ViewHolder is
        // stored with setTag so the else branch can fetch it when that row is reused.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_cp, parent, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.nama);
            viewHolder.locationView = (TextView) convertView.findViewById(R.id.txtlokasi);
            viewHolder.openTimeView = (TextView) convertView.findViewById(R.id.txtOpen);
            viewHolder.closeTimeView = (TextView) convertView.findViewById(R.id.txtClose);
            viewHolder.callButton = (Button)convertView.findViewById(R.id.btnCall);
            viewHolder.smsButton = (Button)convertView.findViewById(R.id.btnSms);
            viewHolder.whatsappButton = (Button)convertView.findViewById(R.id.btnWhatsapp);
            viewHolder.emailButton = (Button)convertView.findViewById(R.id.btnEmail);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        this.selectedPosition = position;
            String jam_open = dataModel.getJamOpen();
            // Drops the last three characters of each time, so 08:00:00 becomes 08:00; the value
            // needs at least three characters.
            String substring = jam_open.substring(0, jam_open.length() - 3);
            String jam_close = dataModel.getJamClose();
            String substring1 = jam_close.substring(0, jam_close.length() - 3);
            viewHolder.nameView.setText(dataModel.getNama());
            viewHolder.locationView.setText(dataModel.getAlamat());
            viewHolder.openTimeView.setText("Buka " + substring);
            viewHolder.closeTimeView.setText("Tutup " + substring1);

        viewHolder.callButton.setOnClickListener(this);
        // onClick reads this position tag back. It is set on every bind because a recycled button
        // still carries the previous row's position.
        viewHolder.callButton.setTag(position);
        viewHolder.smsButton.setOnClickListener(this);
        viewHolder.smsButton.setTag(position);
        viewHolder.whatsappButton.setOnClickListener(this);
        viewHolder.whatsappButton.setTag(position);
        viewHolder.emailButton.setOnClickListener(this);
        viewHolder.emailButton.setTag(position);

        // Return the completed view to render on screen
        return convertView;
    }
    /**
     * The item comes from the position tag set in getView. When the number or address needed by
     * the chosen action is empty, the method returns without doing anything.
     */
    @Override
    public void onClick(View v) {
        PackageManager pm = context.getPackageManager();
        LocationItem item = getItem((int)v.getTag());
        String appName;
        switch (v.getId())
        {
            case R.id.btnCall:
                if (item.getNohp().isEmpty()) return;
                appName = "tel:";
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent iw = new Intent(Intent.ACTION_DIAL);
                iw.setData(Uri.parse(appName + item.getNohp()));
                iw.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(iw);
                break;
            case R.id.btnSms:
                if (item.getNohp().isEmpty()) return;
                appName = "smsto:";
                // The smsto: scheme with ACTION_SENDTO targets messaging apps, with the number as
                // the recipient.
                Intent iq = new Intent(Intent.ACTION_SENDTO);
                iq.setData(Uri.parse(appName + item.getNohp()));
                iq.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(iq);
                break;
            case R.id.btnWhatsapp:
                if (item.getWa().isEmpty()) return;
                try {
                    String s1 = item.getWa();
                    // Drops the first character and prefixes +62, so a number written 0812345
                    // becomes phone=+62812345 in the link.
                    String substring = s1.substring(1, s1.length());
                    String number = "https://api.whatsapp.com/send?phone=+62" + substring;
                    // Serves only as an installation check: it throws NameNotFoundException when
                    // the WhatsApp package is absent, which jumps to the toast.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(number));
                    // setPackage limits the view intent to WhatsApp instead of letting a browser
                    // take the link.
                    intent.setPackage("com.whatsapp");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContextHolder.getAppContext().startActivity(Intent.createChooser(intent, "Share with"));

                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(context, "WhatsApp not Installed",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnEmail:
                if (item.getEmail().isEmpty()) return;
                appName = "mailto:";
                Intent ie = new Intent();
                ie.setAction(Intent.ACTION_SENDTO);
                ie.setData(Uri.parse(appName + item.getEmail()));
                // The subject and body prefill the message; mailto: with ACTION_SENDTO limits the
                // chooser to email apps.
                ie.putExtra(Intent.EXTRA_SUBJECT, "Servora_help");
                ie.putExtra(Intent.EXTRA_TEXT,"Halo servora, saya ada problem :");
                ie.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent chosserIntent = Intent.createChooser(ie, "Send With");
                AppContextHolder.getAppContext().startActivity(chosserIntent);
                break;
        }
    }
}
