package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;

class OpenPromoClickListener implements View.OnClickListener
{
    final MainActivity MAT;
    OpenPromoClickListener(MainActivity paramMainActivity)
    {
        this.MAT = paramMainActivity;
    }

    /**
     * Starts PromoActivity on each tap; MainActivity stays on the back stack.
     */
    public void onClick(View view)
    {
        Intent promoIntent = new Intent(this.MAT, PromoActivity.class);
        this.MAT.startActivity(promoIntent);
    }
};
