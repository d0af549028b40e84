/*
 * Lists red packets and lets the user pick one to apply to a bid. Selection state lives in the
 * adapter: idList and countList hold the chosen packet's id and count, serial holds its serial,
 * and selectedPackageUseRatio holds its use ratio, all read back through the return methods. A
 * packageId given at construction acts as a preselection until the first click clears it. Each
 * click updates this state and then rebinds every row. Binding re-derives each checkbox from
 * idList and dims packets whose minimum bid, count times use ratio, exceeds bidAccount.
 */
package com.android.ifm.facaishu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.entity.UseRedPacketMainData;
import com.android.ifm.facaishu.util.TimeUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RedPacketAdapter extends RecyclerView.Adapter<RedPacketAdapter.ViewHolder> {

    /**
     * Returned by reference from returnIdList and returnCountList, so callers see later changes.
     */
    List<String> idList = new ArrayList<>();
    List<String> countList = new ArrayList<>();
    /**
     * Serial of the selected packet; reset to "" when a packet is deselected.
     */
    public String serial = "";
    private List<UseRedPacketMainData> packetList = new ArrayList<>();
    private boolean isHide = false;
    private String packageId;
    private Context context;
    private double bidAccount;
    private XRecyclerView recyclerView;
    /**
     * Use ratio of the selected packet, or 0 after any click that ends with nothing selected.
     */
    private double selectedPackageUseRatio;

    public RedPacketAdapter(Context context, double bidAccount, String packageId, XRecyclerView recyclerView) {
        this.context = context;
        this.packageId = packageId;
        this.recyclerView = recyclerView;
        this.bidAccount = bidAccount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_packet, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reset first because holders are recycled. The loop below re-checks the row only if its
        // id is in idList.
        holder.checkBox.setChecked(false);
        // While packageId is set, every bind appends it to idList, which is how the preselected
        // row comes up checked.
        if (packageId != null)
            idList.add(packageId);
        if (idList != null && idList.size() > 0) {
            for (int i = 0; i < idList.size(); i++) {
                if (idList.get(i).equals(packetList.get(position).getId())) {
                    holder.checkBox.setChecked(true);
                    break;
                }
            }
        }
        if (!isHide) {
            holder.v.setVisibility(View.VISIBLE);
            // count is parsed as a double, so a non-numeric count throws NumberFormatException.
            // For example, count "10" with use_ratio 5 needs a bid of 50, so a bidAccount of 40
            // disables the row and 50 enables it.
            double packetCount = Double.parseDouble(packetList.get(position).getCount());
            double packetUseRatio = packetList.get(position).getUse_ratio();
            if (bidAccount < packetCount * packetUseRatio) {
                // Rows the bid does not cover are disabled and dimmed; others are restored.
                holder.v.setEnabled(false);
                holder.v.setAlpha(0.5f);
            } else {
                holder.v.setEnabled(true);
                holder.v.setAlpha(1f);
            }
        } else {
            // Hidden rows are also unchecked on screen, but idList is left unchanged.
            holder.v.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
        }

        // Row click and checkbox click do the same toggle, and both record
        // selectedPackageUseRatio. Choosing a new packet clears earlier picks to keep a single
        // choice.
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                packageId = null;
                selectedPackageUseRatio = 0;
                // A row click does not toggle the checkbox itself, so isChecked here is the state
                // before the click.
                boolean isCheck = holder.checkBox.isChecked();
                if (!isCheck) {
                    idList.clear();
                    countList.clear();
                    holder.checkBox.setChecked(true);
                    idList.add(packetList.get(position).getId());
                    countList.add(packetList.get(position).getCount());
                    selectedPackageUseRatio = packetList.get(position).getUse_ratio();
                    serial = packetList.get(position).getSerial();
                } else {
                    holder.checkBox.setChecked(false);
                    // Deselecting removes the id and clears serial but leaves countList untouched.
                    // selectedPackageUseRatio stays at the 0 set above.
                    idList.remove(packetList.get(position).getId());
                    serial = "";
                }
                notifyDataSetChanged();
                // Also notifies whatever adapter the XRecyclerView currently holds, so the list
                // shown on screen rebinds too.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                packageId = null;
                selectedPackageUseRatio = 0;
                // A CheckBox flips its own state before its click listener runs. Negating
                // isChecked therefore recovers the state before the click, so these branches
                // behave like the row handler's.
                boolean isCheck = !holder.checkBox.isChecked();
                if (!isCheck) {
                    idList.clear();
                    countList.clear();
                    holder.checkBox.setChecked(true);
                    idList.add(packetList.get(position).getId());
                    countList.add(packetList.get(position).getCount());
                    selectedPackageUseRatio = packetList.get(position).getUse_ratio();
                    serial = packetList.get(position).getSerial();
                } else {
                    holder.checkBox.setChecked(false);
                    idList.remove(packetList.get(position).getId());
                    serial = "";
                }
                notifyDataSetChanged();
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });


        UseRedPacketMainData packet = packetList.get(position);

        double packetMoney = Double.parseDouble(packet.getCount());
        double packetUseRatio = packet.getUse_ratio();

        holder.packetType.setText(packet.getType());
        holder.packetMoney.setText(packet.getCount());
        // The minimum bid is count times use ratio to two decimals, so 10 × 5 gives "50.00".
        holder.minBidAccount.setText(String.format("%.2f", packetMoney * packetUseRatio));
        String phone = packet.getPhone();
        // Shows only the last four characters. A phone shorter than four characters throws
        // StringIndexOutOfBoundsException, and a null phone throws NullPointerException.
        holder.phoneNo.setText(phone.substring(phone.length() - 4, phone.length()));
        holder.dateFrom.setText(TimeUtil.getMainTimeFormMillis(packet.getAddtime()));
        holder.dateTo.setText(TimeUtil.getMainTimeFormMillis(packet.getOvertime()));
    }

    @Override
    public int getItemCount() {
        return packetList.size();
    }

    /**
     * clearList and addDatas only change packetList; notifyDataSetChanged must be called for the
     * rows to update.
     */
    public void clearList() {
        packetList.clear();
    }

    public void addDatas(List<UseRedPacketMainData> list) {
        packetList.addAll(list);
    }

    public List<String> returnIdList() {
        return idList;
    }

    public List<String> returnCountList() {
        return countList;
    }

    /**
     * Takes effect on the next bind, when hidden rows are set GONE and unchecked.
     */
    public void hideItem(boolean isHide) {
        this.isHide = isHide;
    }

    public double returnUseRatio() {
        return selectedPackageUseRatio;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView packetType;
        TextView packetMoney;
        View v;
        TextView dateFrom;
        TextView dateTo;
        TextView phoneNo;
        CheckBox checkBox;
        TextView minBidAccount;

        public ViewHolder(View v) {
            super(v);
            this.v = v;
            packetMoney = (TextView) v.findViewById(R.id.packet_money);
            packetType = (TextView) v.findViewById(R.id.packet_type);
            phoneNo = (TextView) v.findViewById(R.id.phone_no);
            dateFrom = (TextView) v.findViewById(R.id.date_from);
            dateTo = (TextView) v.findViewById(R.id.date_to);
            checkBox = (CheckBox) v.findViewById(R.id.checkbox);
            minBidAccount = (TextView) v.findViewById(R.id.money);
        }
    }
}
