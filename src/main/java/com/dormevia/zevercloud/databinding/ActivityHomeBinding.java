/*
 * Shows one DemoPlantModel summary on screen and attaches a click action taken from a
 * PlantPresenter. setSummary and setViewModel store their variable, set a dirty bit and request a
 * rebind. Property changes on the registered summary reach onFieldChange, which sets one bit per
 * property. executeBindings takes the bits under the lock and clears them, reads only the model
 * fields whose masks match, and pushes the values into the text views, the image adapter and the
 * click adapter.
 */
package com.dormevia.zevercloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.model.DemoPlantModel;
import com.dormevia.zevercloud.presenter2.PlantPresenter;

public class ActivityHomeBinding extends ViewDataBinding{
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids take slots 8 to 13. Slots 1 to 7 hold the views whose tags the constructor clears
    // after mapping.
    sViewsWithIds.put(R.id.multi_state_view, 8);
    sViewsWithIds.put(R.id.home_e_total_title, 9);
    sViewsWithIds.put(R.id.home_co2_avoided_title, 10);
    sViewsWithIds.put(R.id.space, 11);
    sViewsWithIds.put(R.id.home_demo_plant_title, 12);
    sViewsWithIds.put(R.id.home_demo_plant_desc, 13);
  }
  // views
  public final TextView plantCountText;
  public final TextView co2AvoidedTitle;
  public final TextView energyValue;
  private final RelativeLayout rootLayout;
  public final TextView demoPlantDesc;
  public final ImageView plantIcon;
  private final RelativeLayout demoPlantLayout;
  private final TextView copyrightLabel;
  public final TextView demoPlantTitle;
  public final TextView plantNameText;
  public final TextView eTotalTitle;
  public final TextView titleText;
  public final View rootView;
  public final MultiStateView multiStateView;
  public final Space space;
  // variables
  private DemoPlantModel mSummary;
  private PlantPresenter mViewModel;

  public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 reserves one observable local field, id 0. setSummary registers the summary under that
    // id.
    super(bindingComponent, root, 1);
    // 14 slots cover indices 0 through 13.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.plantCountText = (TextView) bindings[3];
    this.plantCountText.setTag(null);
    this.co2AvoidedTitle = (TextView) bindings[10];
    this.energyValue = (TextView) bindings[4];
    this.energyValue.setTag(null);
    this.demoPlantDesc = (TextView) bindings[13];
    this.plantIcon = (ImageView) bindings[6];
    this.plantIcon.setTag(null);
    this.demoPlantTitle = (TextView) bindings[12];
    this.plantNameText = (TextView) bindings[1];
    this.plantNameText.setTag(null);
    this.eTotalTitle = (TextView) bindings[9];
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.demoPlantLayout = (RelativeLayout) bindings[5];
    this.demoPlantLayout.setTag(null);
    this.copyrightLabel = (TextView) bindings[7];
    this.copyrightLabel.setTag(null);
    this.multiStateView = (MultiStateView) bindings[8];
    this.space = (Space) bindings[11];
    // rootView and rootLayout both read slot 0, so they are the same view under two types.
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    markAllDirty();
  }

  private long mDirtyFlags = -1;
  public void markAllDirty() {
      synchronized(this) {
          // Every mask in executeBindings contains 0x400, so a full rebind refreshes each view and
          // the click command.
          mDirtyFlags = 0x400l;
      }
        requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return mDirtyFlags != 0;
      }
  }
  public void setViewModel(PlantPresenter viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Only mask 0x402 contains bit 0x2. A new presenter therefore rewrites just the click
        // command on demoPlantLayout, never the text.
        mDirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  public void setSummary(DemoPlantModel Summary) {
    // Registering local field 0 makes later property changes on this summary arrive in
    // onFieldChange as local id 0.
    updateRegistration(0, Summary);
    this.mSummary = Summary;
    synchronized(this) {
        mDirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onSummaryChanged((DemoPlantModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each summary property id to its own bit, and returns true so a rebind follows. Unknown
   * ids return false. Example: id 14 sets 0x4, which only masks 0x405 and 0x7fd contain, so only
   * plantNameText is rewritten.
   */
  private boolean onSummaryChanged(DemoPlantModel Summary, int fieldId) {
    switch (fieldId) {
      case 27 :
        {
            synchronized(this) {
                // Ids 27, 32 and 40 set 0x80, 0x40 and 0x100. All three fall in mask 0x5c1, so any
                // one of them reloads the icon with all three image values.
                mDirtyFlags |= 0x80l;
            }
            return true;
        }
      case 3 :
        {
            synchronized(this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        }
      case 32 :
        {
            synchronized(this) {
                mDirtyFlags |= 0x40l;
            }
            return true;
        }
      case 9 :
        {
            synchronized(this) {
                mDirtyFlags |= 0x200l;
            }
            return true;
        }
      case 40 :
        {
            synchronized(this) {
                mDirtyFlags |= 0x100l;
            }
            return true;
        }
      case 4 :
        {
            synchronized(this) {
                mDirtyFlags |= 0x20l;
            }
            return true;
        }
      case 15 :
        {
            synchronized(this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
      case 14 :
        {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
      case 0 :
        {
            synchronized(this) {
                // Id 0 marks the whole summary as changed, the same bit setSummary sets.
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under the lock. Bits set by a change during the pass
        // therefore survive and cause another pass rather than being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String demoAddress = null;
    int viewType = 0;
    java.lang.String demoCode = null;
    // Each variable is read once into a local, so the whole pass works from one summary and one
    // presenter.
    com.dormevia.zevercloud.presenter2.PlantPresenter viewModel = mViewModel;
    int roundRadiusDemoPlantModel = 0;
    int imageResId = 0;
    java.lang.String demoName = null;
    rx.functions.Action1 refreshListenerViewModel = null;
    java.lang.String createTimeResourcesStringCopyrightCreateTime = null;
    java.lang.String demoType = null;
    int createTimeDemoPlantModel = 0;
    com.dormevia.zevercloud.model.DemoPlantModel summary = mSummary;

    // 0x402 is the presenter bit plus the full-rebind bit. A null presenter leaves the listener
    // null, and that null is passed on.
    if ((dirtyFlags & 0x402l) != 0) {



            if (viewModel != null) {
                // read viewModel.refreshListener
                refreshListenerViewModel = viewModel.refreshListener;
            }
    }
    if ((dirtyFlags & 0x7fdl) != 0) {


            if (summary != null) {
                // read summary.createTime
                createTimeDemoPlantModel = summary.createTime;
            }


        if (((dirtyFlags & 0x409l) != 0)) {

                if (summary != null) {
                    // read summary.demoAddress
                    demoAddress = summary.demoAddress;
                }
        }
        if (((dirtyFlags & 0x5c1l) != 0)) {

                // viewType, roundRadius and imageResId are read together because loadImage takes
                // all three in one call.
                if (summary != null) {
                    // read summary.viewType
                    viewType = summary.viewType;
                    // read summary.roundRadius
                    roundRadiusDemoPlantModel = summary.roundRadius;
                    // read summary.imageResId
                    imageResId = summary.imageResId;
                }
        }
        if (((dirtyFlags & 0x405l) != 0)) {

                if (summary != null) {
                    // read summary.demoName
                    demoName = summary.demoName;
                }
        }
        if (((dirtyFlags & 0x601l) != 0)) {

                // read @string/copyright
                createTimeResourcesStringCopyrightCreateTime = this.copyrightLabel.getResources().getString(R.string.copyright, createTimeDemoPlantModel);
        }
        if (((dirtyFlags & 0x411l) != 0)) {

                if (summary != null) {
                    // read summary.demoCode
                    demoCode = summary.demoCode;
                }
        }
        if (((dirtyFlags & 0x421l) != 0)) {

                if (summary != null) {
                    // read summary.demoType
                    demoType = summary.demoType;
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x411l) != 0) {

        // Each write below uses the same mask as its read block, so a view is touched only when a
        // value it shows may have changed.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.plantCountText, demoCode);
    }
    if ((dirtyFlags & 0x421l) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.energyValue, demoType);
    }
    if ((dirtyFlags & 0x5c1l) != 0) {

        // Passes a null string, the resource id, the view type, two zeros and the radius. What
        // each slot means is decided inside ImageAdapter.
        com.dormevia.zevercloud.plugins.binding.ImageAdapter.loadImage(this.plantIcon, (java.lang.String) null, imageResId, viewType, 0, 0, roundRadiusDemoPlantModel);
    }
    if ((dirtyFlags & 0x405l) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.plantNameText, demoName);
    }
    if ((dirtyFlags & 0x409l) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, demoAddress);
    }
    if ((dirtyFlags & 0x402l) != 0) {

        // The presenter's refreshListener, possibly null, becomes the click command of the demo
        // plant layout.
        com.dormevia.zevercloud.plugins.binding.ClickAdapter.setOnClickCommand(this.demoPlantLayout, refreshListenerViewModel);
    }
    if ((dirtyFlags & 0x601l) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.copyrightLabel, createTimeResourcesStringCopyrightCreateTime);
    }
  }
	public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects a view not tagged with this layout's tag before any casts run.
    if (!"layout/activity_home_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHomeBinding(bindingComponent, view);
  }
}
