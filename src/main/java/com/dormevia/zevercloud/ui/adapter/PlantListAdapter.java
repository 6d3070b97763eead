/*
 * Binds PlantModel items to swipeable rows of the plant list, each with a tappable body and
 * delete, share and modify actions behind the swipe. onUpdate fills three styled two-part text
 * blocks, a title, an image loaded from a URL, a status badge and a share marker, and wires click
 * handlers that capture the bound plant and position. One swipe manager tracks open rows for the
 * whole adapter, and the action handlers close them after use. Delete asks for confirmation in a
 * MaterialDialog, removes the row locally, then tells the delete or share-delete listener, picked
 * by getOnlineCount().
 */
package com.dormevia.zevercloud.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.plugins.imageloader.ImageLoaderOptions;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

public class PlantListAdapter extends CommonRecyclerAdapter<PlantModel> implements com.daimajia.swipe.interfaces.SwipeAdapterInterface, com.daimajia.swipe.interfaces.SwipeItemMangerInterface {

    /**
     * Used for resources, for building dialogs and as the origin of navigation calls.
     */
    private Context context = null;
    private Navigator navigator = null;
    /**
     * Holds the most recent confirmation dialog; each delete tap replaces it, and the button
     * handlers dismiss whatever this field holds at click time.
     */
    private com.flyco.dialog.widget.MaterialDialog dialog = null;

    /**
     * Shared by every row: bind() registers rows in onUpdate, and the handlers below close all
     * open rows through it.
     */
    private com.daimajia.swipe.implments.SwipeItemMangerImpl itemManager = null;
    /**
     * Each listener stays null until its setter runs, and every call site checks for null first,
     * so all three are optional.
     */
    private OnPlantModifyListener modifyListener = null;
    private OnPlantDeleteListener deleteListener = null;
    private OnPlantShareDeleteListener shareDeleteListener = null;

    public PlantListAdapter(Context context, int itemLayoutId, Navigator navigator) {
        super(context, itemLayoutId);
        this.context = context;
        // The swipe manager is built around this adapter, which it queries for the swipe layout id
        // of each row.
        this.itemManager = new com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl(this);
        this.navigator = navigator;
    }

    /**
     * A null plant leaves the row as it was; otherwise the row's text, title, image and handlers
     * are set again, so a recycled row shows the new item's data.
     */
    @Override
    public void onUpdate(BaseAdapterHelper holder, final PlantModel plant, final int position) {
        if (plant != null) {
            // Registers this row and position with the swipe manager so it can track and restore
            // the row's open or closed state.
            itemManager.bind(holder.getView(), position);

            final SwipeLayout swipeLayout = (SwipeLayout) holder.getView().findViewById(R.id.swipe_layout);

            TextView eTotal = (TextView) holder.getView().findViewById(R.id.item_um_plant_list_list_total);
            TextView eMonth = (TextView) holder.getView().findViewById(R.id.item_um_plant_list_list_month);
            TextView eToday = (TextView) holder.getView().findViewById(R.id.item_um_plant_list_list_today);

            // Every handler below captures this bind's plant and position; remove() binds the rows
            // after a removed one again, so the position stays current.
            holder.setOnClickListener(R.id.item_um_plant_list_list_container, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigator.navigateToPlantDetail(context, plant);
                }
            });
            holder.setOnClickListener(R.id.item_um_plant_list_list_swipe_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on every tap and stored in the field that the button
                    // handlers read.
                    dialog = new com.flyco.dialog.widget.MaterialDialog(context);
                    dialog.title(context.getResources().getString(R.string.title_dialog_tips));
                    // Prompt text follows getOnlineCount(): 2 gives the delete prompt, 1 the
                    // share-delete prompt; any other value leaves the content unset.
                    if (plant.getOnlineCount() == 2) {
                        dialog.content(context.getResources().getString(R.string.tips_is_delete));
                    }
                    else if (plant.getOnlineCount() == 1) {
                        dialog.content(context.getResources().getString(R.string.tips_is_delete_share));
                    }
                    dialog.btnNum(2);
                    dialog.btnText(context.getResources().getString(R.string.btn_confirm),
                            context.getResources().getString(R.string.btn_cancel));
                    // Handlers are passed in button order, matching btnText: the first answers
                    // confirm, the second cancel.
                    dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                      // Drops this row's layout from the manager's set of shown
                                      // layouts before the row is removed, so the manager no
                                      // longer counts it as open.
                                      itemManager.removeShownLayouts(swipeLayout);
                                      // This calls this class's override of remove(int), which also
                                      // sends the RecyclerView removal notice.
                                      remove(position);
                                      itemManager.closeAllItems();
                                      // The listener is told only after the local removal and is
                                      // picked by the same getOnlineCount() test as the prompt;
                                      // with any other value the row disappears but no listener
                                      // hears of it.
                                      if (plant.getOnlineCount() == 2) {
                                          if (deleteListener != null) {
                                              deleteListener.onDelete(plant);
                                          }
                                      }
                                      else if (plant.getOnlineCount() == 1) {
                                          if (shareDeleteListener != null) {
                                              shareDeleteListener.onShareDelete(plant);
                                          }
                                      }
                                  }
                              },
                            new com.flyco.dialog.listener.OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    itemManager.closeAllItems();
                                }
                            });

                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    dialog.show();
                }
            });
            holder.setOnClickListener(R.id.item_um_plant_list_list_swipe_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the plant name is passed to the share screen; all open rows are closed
                    // after navigating.
                    navigator.navigateToSharePlant(context, plant.getPlantName());
                    itemManager.closeAllItems();
                }
            });
            holder.setOnClickListener(R.id.item_um_plant_list_list_swipe_modify, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rows are closed whether or not a modify listener is set.
                    if (modifyListener != null) {
                        modifyListener.onModify(plant);
                    }
                    itemManager.closeAllItems();
                }
            });

            // Each of the three blocks is built the same way: the value string, the unit string
            // right after it, then a newline and a resource label. Three color and size span pairs
            // then cover the value, the unit, and the newline plus label. Both strings must be
            // non-null, since their lengths set the span bounds.
            StringBuilder str = new StringBuilder();
            String data = plant.getOwnerName();
            String units = plant.getOwnerPhone();
            String e = str.append(data).append(units).append("\n").append(
                    context.getResources().getString(R.string.plant_list_e_total)).toString().trim();
            // Offsets come from the untrimmed lengths, so they assume trim() removes nothing
            // before the value. Example: value "1200" and unit "kWh" give spans 0–4 in the data
            // color at the big size, 4–7 and 7 to the end in the unit color at the micro size.
            SpannableStringBuilder spannable = new SpannableStringBuilder(e);
            spannable.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.colorPlantListListItemData)), 0,
                    data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources()
                            .getDimensionPixelSize(R.dimen.fonts_big_small)), 0,
                    data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.colorPlantListListItemUnit)),
                    data.length(), data.length() + units.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources()
                            .getDimensionPixelSize(R.dimen.fonts_micro)),
                    data.length(), data.length() + units.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.colorPlantListListItemUnit)),
                    data.length() + units.length(), e.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources()
                            .getDimensionPixelSize(R.dimen.fonts_micro)),
                    data.length() + units.length(), e.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            eTotal.setText(spannable);

            // Second block reuses the builder and variables, with the install date as value and
            // the start date as unit.
            data = plant.getInstallDate();
            units = plant.getStartDate();
            // Empties the builder whole, also when trim() shortened e.
            str.delete(0, str.length());
            e = str.append(data).append(units).append("\n").append(
                    context.getResources().getString(R.string.plant_list_e_month)).toString().trim();
            spannable = new SpannableStringBuilder(e);
            spannable.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.colorPlantListListItemData)), 0,
                    data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources()
                            .getDimensionPixelSize(R.dimen.fonts_big_small)), 0,
                    data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.colorPlantListListItemUnit)),
                    data.length(), data.length() + units.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources()
                            .getDimensionPixelSize(R.dimen.fonts_micro)),
                    data.length(), data.length() + units.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.colorPlantListListItemUnit)),
                    data.length() + units.length(), e.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources()
                            .getDimensionPixelSize(R.dimen.fonts_micro)),
                    data.length() + units.length(), e.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            eMonth.setText(spannable);

            // Third block: plant type as value and capacity as unit, followed by the today label.
            data = plant.getPlantType();
            units = plant.getPlantCapacity();
            str.delete(0, str.length());
            e = str.append(data).append(units).append("\n").append(
                    context.getResources().getString(R.string.plant_list_e_today)).toString().trim();
            spannable = new SpannableStringBuilder(e);
            spannable.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.colorPlantListListItemData)), 0,
                    data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources()
                            .getDimensionPixelSize(R.dimen.fonts_big_small)), 0,
                    data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.colorPlantListListItemUnit)),
                    data.length(), data.length() + units.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources()
                            .getDimensionPixelSize(R.dimen.fonts_micro)),
                    data.length(), data.length() + units.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.colorPlantListListItemUnit)),
                    data.length() + units.length(), e.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(context.getResources()
                            .getDimensionPixelSize(R.dimen.fonts_micro)),
                    data.length() + units.length(), e.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            eToday.setText(spannable);

            holder.setText(R.id.item_um_plant_list_list_title, plant.getPlantCode());
            // The image URL comes from getPlantAddress(), and the options object is built with the
            // default_plant drawable.
            holder.setImageLoad(new ImageLoaderOptions(2, R.drawable.default_plant))
                    .setImageUrl(R.id.item_um_plant_list_list_image, plant.getPlantAddress());

            // Status picks an icon and background: 0 and 2 use the lightning icon, 1 and 3 the
            // warning icon, each with its own background. Any other value sets nothing, so a
            // recycled row keeps its previous badge.
            switch (plant.getStatus()) {
                case 0:
                    holder.setImageResource(R.id.item_um_plant_list_list_status_image, R.drawable.ic_lightning);
                    holder.setBackgroundRes(R.id.item_um_plant_list_list_status_image, R.drawable.plant_status_normal_bg);
                    break;
                case 1:
                    holder.setImageResource(R.id.item_um_plant_list_list_status_image, R.drawable.ic_warning);
                    holder.setBackgroundRes(R.id.item_um_plant_list_list_status_image, R.drawable.plant_status_warning_bg);
                    break;
                case 2:
                    holder.setImageResource(R.id.item_um_plant_list_list_status_image, R.drawable.ic_lightning);
                    holder.setBackgroundRes(R.id.item_um_plant_list_list_status_image, R.drawable.plant_status_offline_bg);
                    break;
                case 3:
                    holder.setImageResource(R.id.item_um_plant_list_list_status_image, R.drawable.ic_warning);
                    holder.setBackgroundRes(R.id.item_um_plant_list_list_status_image, R.drawable.plant_status_error_bg);
                    break;
                default:break;
            }

            // A value of 2 hides the share marker and gives the delete action the plain cancel
            // icon; 1 shows the marker with the share-cancel icon. Other values leave both as the
            // recycled row had them.
            if (plant.getOnlineCount() == 2) {
                holder.setVisible(R.id.item_um_plant_list_list_share_status, false);
                holder.setImageResource(R.id.item_um_plant_list_list_swipe_delete,
                        R.drawable.ic_cancel);
            }
            else if (plant.getOnlineCount() == 1) {
                holder.setVisible(R.id.item_um_plant_list_list_share_status, true);
                holder.setImageResource(R.id.item_um_plant_list_list_swipe_delete,
                        R.drawable.ic_share_cancel);
            }
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The same id for every position: it names the SwipeLayout inside each row for the swipe
        // manager.
        return R.id.swipe_layout;
    }

    public void setMode(Attributes.Mode mode) {
        // Sets on the shared manager whether one row or several may be open at once.
        this.itemManager.setMode(mode);
    }

    /**
     * The base removal runs first and notifies the one removed item; the rows after it are then
     * bound again, so their handlers capture their new positions.
     */
    @Override
    public void remove(int position) {
        super.remove(position);
        // Rebinds every row from the removed position to the end. Example: with 10 items, removing
        // position 3 leaves 9, so rows 3 through 8, six rows, are bound again.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * Handlers read the listener fields at click time, so setting or replacing a listener also
     * applies to rows already bound.
     */
    public void setModifyListener(OnPlantModifyListener modifyListener) {
        this.modifyListener = modifyListener;
    }

    public void setDeleteListener(OnPlantDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setShareDeleteListener(OnPlantShareDeleteListener shareDeleteListener) {
        this.shareDeleteListener = shareDeleteListener;
    }

    /**
     * Called after a confirmed delete when getOnlineCount() is 1, once the row is already removed
     * from the list.
     */
    public interface OnPlantShareDeleteListener {
        void onShareDelete(PlantModel plant);
    }

    /**
     * Called after a confirmed delete when getOnlineCount() is 2, once the row is already removed
     * from the list.
     */
    public interface OnPlantDeleteListener {
        void onDelete(PlantModel plant);
    }

    /**
     * Called from the modify swipe action with the row's bound plant, before all rows are closed.
     */
    public interface OnPlantModifyListener {
        void onModify(PlantModel plant);
    }
}
