/*
 * Adapts a list of device groups, each with its inverters, to an expandable RecyclerView whose
 * group rows can also be swiped. The library calls the onCreate and onBind methods, which delegate
 * to the typed create and bind helpers. Parent rows are EquipGroupModel items cast from the
 * library's ParentListItem, child rows are EquipInventoryItem objects; binding fills the holders'
 * views and wires taps either to Navigator screens or to one shared no-permission dialog. plantId
 * and navigator come from the constructor and are used by every navigation call.
 */
package com.dormevia.zevercloud.ui.devicelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.dialog.widget.MaterialDialog;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.entity.device.EquipInventoryItem;
import com.dormevia.zevercloud.model.EquipGroupModel;
import com.dormevia.zevercloud.plugins.imageloader.ImageLoader;
import com.dormevia.zevercloud.plugins.imageloader.ImageLoaderOptions;
import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivity;
import com.dormevia.zevercloud.utils.ClickUtils;
import com.tc.library.utils.StringUtils;

import java.util.List;

import rx.functions.Action1;

public class DeviceListAdapter extends com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter implements com.daimajia.swipe.interfaces.SwipeAdapterInterface,com.daimajia.swipe.interfaces.SwipeItemMangerInterface {

    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Read once from dimension resources in the constructor; paddedHeight is their sum and is used
     * for every parent row except the first.
     */
    private int parentPadding = 0;
    private int parentHeight = 0;
    private int paddedHeight = 0;
    /**
     * Tracks swipe state per adapter position; bindParentHolder binds each parent row's view to
     * it.
     */
    private com.daimajia.swipe.implments.SwipeItemMangerImpl swipeHelper = null;
    /**
     * Created lazily on the first denied tap and then reused by both the swipe action and the
     * inverter name tap, so only one copy of the dialog ever exists.
     */
    private MaterialDialog dialog = null;
    private String plantId;
    private Navigator navigator;

    public DeviceListAdapter(Context context, List<com.bignerdranch.expandablerecyclerview.Model.ParentListItem> itemList,String plantId,Navigator navigator) {
        super(itemList);
        this.context = context;
        inflater = LayoutInflater.from(context);
        swipeHelper = new com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl(this);
        parentPadding = context.getResources().getDimensionPixelSize(R.dimen.um_device_list_parent_padding);
        parentHeight = context.getResources().getDimensionPixelSize(R.dimen.um_device_list_parent_height);
        // Example: padding 8 px and height 48 px give 56 px for every parent row after the first.
        paddedHeight = parentPadding + parentHeight;

        this.plantId = plantId;
        this.navigator = navigator;
    }

    @Override
    public com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder onCreateParentViewHolder(ViewGroup parent) {
        return createParentHolder(parent);
    }

    @Override
    public void onBindChildViewHolder(com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder holder, int position, Object child) {
        bindChildHolder((ChildViewHolder) holder, position, child);
    }

    @Override
    public void onBindParentViewHolder(com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder holder, int position, com.bignerdranch.expandablerecyclerview.Model.ParentListItem parent) {
        bindParentHolder((ParentViewHolder) holder, position, parent);
    }

    @Override
    public com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return createChildHolder(parent);
    }

    public ParentViewHolder createParentHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_um_device_list_parent, parent, false);
        return new ParentViewHolder(view);
    }

    public ChildViewHolder createChildHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_um_device_list_child, parent, false);
        return new ChildViewHolder(view);
    }

    public void bindParentHolder(final ParentViewHolder holder, int position, final com.bignerdranch.expandablerecyclerview.Model.ParentListItem parent) {
        // Binding by position lets a recycled row take the swipe state of the position it now
        // shows.
        swipeHelper.bind(holder.itemView,position);
        ViewGroup.LayoutParams params = holder.rootContainer.getLayoutParams();
        // The first parent has no top gap; later parents get the padding above them. With padding
        // 8 and height 48, row 0 is 48 px tall and the rest are 56 px with 8 px on top.
        if ( position == 0 ) {
            params.height = parentHeight;
            holder.rootContainer.setPadding(0,0,0,0);
        } else {
            params.height = paddedHeight;
            holder.rootContainer.setPadding(0,parentPadding,0,0);
        }
        holder.rootContainer.setLayoutParams(params);
        // ParentViewHolder turns off toggling on the whole item, so only this container expands or
        // collapses the group.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // collapse when expanded, otherwise expand
               if ( holder.isExpanded() )
                   DeviceListAdapter.this.collapseParent(parent);
               else
                   DeviceListAdapter.this.expandParent(parent);
            }
        });
        final EquipGroupModel equipGroup = (EquipGroupModel)parent;
        holder.numberText.setText(equipGroup.getGroup().getDevno());
        holder.pmuText.setText(equipGroup.getGroup().getKind());
        // A group state of 0 shows the offline background; any other state shows the normal one.
        holder.pmuStatusText.getDelegate().setBackgroundColor(equipGroup.getGroup().getState() == 0 ? context.getResources().getColor(R.color.colorDeviceListItemParentPmuOfflineBg) : context.getResources().getColor(R.color.colorDeviceListItemParentPmuBg));
        holder.swipeDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Only a group whose getPosition is 1 may open the operate screen; every other
               // value shows the no-permission dialog.
               if (equipGroup.getPosition() == 1){
                    navigator.navigateToEquipOperate(context,plantId,4098);
               }else{
                   if ( dialog == null ) {
                       dialog = new MaterialDialog(context);
                       dialog.title(context.getResources().getString(R.string.title_dialog_tips));
                       dialog.content(context.getResources().getString(R.string.tips_no_permission));
                       dialog.btnNum(1);
                       dialog.btnText(new String[]{context.getResources().getString(R.string.btn_confirm)});
                       dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL[]{
                               new com.flyco.dialog.listener.OnBtnClickL() {
                                   @Override
                                   public void onBtnClick() {
                                       dialog.dismiss();
                                   }
                               }
                       });
                   }
                   // The isShowing check keeps a second tap from showing the already visible
                   // dialog again.
                   if ( !dialog.isShowing())
                       dialog.show();
               }
            }
        });
    }

    public void bindChildHolder(ChildViewHolder holder, int position, Object child) {
        final EquipInventoryItem item = (EquipInventoryItem)child;
        // A null or empty name shows the no-name string from resources instead.
        holder.nameText.setText(item.getName() != null && !StringUtils.isEmpty(item.getName())  ? item.getName() : context.getResources().getString(R.string.tips_no_inverter_name) );
        holder.snText.setText(item.getSn());
        // An empty value shows 0 followed by its unit. Example: power empty with unit kW shows
        // 0kW, power 3.2 shows 3.2kW. The same rule applies to daily and total energy.
        holder.powerText.setText(StringUtils.isEmpty(item.getPower()) ? "0" + item.getPowerUnit() : item.getPower() + item.getPowerUnit());
        holder.eTodayText.setText(StringUtils.isEmpty(item.getEToday()) ? "0" + item.getETodayUnit() : item.getEToday() + item.getETodayUnit());
        holder.eTotalText.setText(StringUtils.isEmpty(item.getETotal()) ? "0" + item.getETotalUnit() : item.getETotal() + item.getETotalUnit());
        holder.errorText.setText(item.getError());

        // The url is the drawable id turned into text, and the same drawable serves as placeholder
        // and error image.
        ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                .url(String.valueOf(R.drawable.default_monitor))
                .imageView(holder.imageView)
                .type(2)
                .placeholder(R.drawable.default_monitor)
                .error(R.drawable.default_monitor)
                .build();

        ImageLoader.getInstance().loadImage(context, options);

        // A status of 0 gets the offline background; any other value gets the normal one.
        holder.statusImage.setBackgroundResource(item.getStatus() == 0 ? R.drawable.plant_status_offline_bg : R.drawable.plant_status_normal_bg);

        // Throttled so a burst of taps triggers only one navigation or dialog.
        ClickUtils.throttleClick(holder.nameContainer, new Action1() {
            @Override
            public void call(Object o) {
                // Renaming is allowed only when the static PlantDetailActivity.viewMode is 1;
                // otherwise the shared no-permission dialog appears.
                if ( PlantDetailActivity.viewMode == 1 ) {
                    navigator.navigateToModifyInverterName(context, plantId, item.getSn());
                } else {
                    if ( dialog == null ) {
                        dialog = new MaterialDialog(context);
                        dialog.title(context.getResources().getString(R.string.title_dialog_tips));
                        dialog.content(context.getResources().getString(R.string.tips_no_permission));
                        dialog.btnNum(1);
                        dialog.btnText(new String[]{context.getResources().getString(R.string.btn_confirm)});
                        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL[]{
                                new com.flyco.dialog.listener.OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                }
                        });
                    }
                    if ( !dialog.isShowing() )
                        dialog.show();
                }
            }
        });
        ClickUtils.throttleClick(holder.errorContainer, new Action1() {
            @Override
            public void call(Object o) {
                // Opens the error list for this plant, passing the inverter serial number.
                navigator.navigateToEquipErrorList(context,plantId,item.getSn());
            }
        });
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row reports the same swipe layout id, so the swipe helper looks up that view
        // inside each bound row.
        return R.id.swipe_layout;
    }
}
