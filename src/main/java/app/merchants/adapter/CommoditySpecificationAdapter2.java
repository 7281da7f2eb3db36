/*
 * Lists product specifications, each row showing the spec name, a grid of its values and four
 * actions that each post a request through OkHttps and react only to a non-null reply. Rename and
 * add-value open an input dialog, while delete-spec and delete-values ask for confirmation through
 * MessageDialog. Rename and delete-spec update the spec list in place and refresh the adapter.
 * Add-value and delete-values leave that list unchanged and hand the row position to the
 * CommodityActionListener from setListener, so that listener has to be set before those replies
 * arrive. The http field is shared by all rows and replaced by each request.
 */
package app.merchants.adapter;

import app.merchants.supply.api.ApiUrls;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;

import app.dialog.MessageDialog;
import app.ui.dialog3.SettingDialog;
import app.listener.CommodityActionListener;

import com.shop.app.merchants.merchants.beans.CommoditySpecificationBean;

import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.NoScrollGridView;

import java.util.List;

public class CommoditySpecificationAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference; delete-spec removes from this same list, so the caller's list changes
     * too.
     */
    private List<CommoditySpecificationBean> specs;
    private CommodityActionListener listener;
    /**
     * Points at the client of the latest request from any row; each action assigns a fresh one
     * before adding its listener and posting, so earlier requests keep their own listeners.
     */
    private OkHttps http;

    /**
     * Only the add-value and delete-values replies use this listener; rename and delete-spec
     * refresh through notifyDataSetChanged instead.
     */
    public void setListener(CommodityActionListener listener) {
        this.listener = listener;
    }

    public CommoditySpecificationAdapter2(Context context, List<CommoditySpecificationBean> specs) {
        this.specs = specs;
        this.context = context;
    }

    @Override
    public int getCount() {
        return specs.size();
    }

    @Override
    public Object getItem(int i) {
        return specs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Everything below the holder lookup runs on each bind, including the four click listeners,
     * because a recycled row view may last have shown another spec and its old handlers would act
     * on that spec.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        SpecViewHolder holder;
        if (view == null) {
            holder = new SpecViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.commodityspecification_item, viewGroup, false);
            holder.setGridView((NoScrollGridView) view.findViewById(ResourceIds.gridview));
            holder.setNameView((TextView) view.findViewById(ResourceIds.nameTextView));
            holder.setEditButton((TextView) view.findViewById(ResourceIds.bianjiButton));
            holder.setDeleteButton((TextView) view.findViewById(ResourceIds.shanchuButton));
            holder.setAddSpecButton((TextView) view.findViewById(ResourceIds.addguigezhiButton));
            holder.setSpecDeleteButton((TextView) view.findViewById(ResourceIds.zhishanchuButton));
            view.setTag(holder);
        } else {
            holder = (SpecViewHolder) view.getTag();
        }
        // Final so the handlers below capture this bean and this position at bind time.
        final CommoditySpecificationBean spec = specs.get(position);
        holder.getNameView().setText(spec.getName());
        // A new nested adapter is built over this spec's own child list on each bind; the
        // delete-values action later reads the isCheck flags on those same child beans.
        holder.getGridView().setAdapter(new CommoditySpecificationAdapter(context, spec.getChild()));

        holder.getEditButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rename: the dialog's input becomes the new spec_name for this spec_id.
                final SettingDialog dialog = new SettingDialog(context, context.getString(ResourceIds2.app_string_236));
                dialog.setPositiveListnner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input or more than 25 characters shows an error toast and leaves
                        // the dialog up; a 26-character name is refused, while a 25-character one
                        // is sent.
                        if (TextUtils.isEmpty(dialog.getInputText()) || dialog.getInputText().length() > 25) {
                            Toast.makeText(context, context.getResources().getString(ResourceIds2.register_content_err), Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            http = new OkHttps(context);

                            // A non-null text is treated as success; any other reply leaves the
                            // bean and the row as they were.
                            http.addResponseListener(new BusinessResponse() {
                                @Override
                                public void OnMessageResponse(int action, String text) {
                                    if (text != null) {
                                        // The name is read from the dialog again and stored only
                                        // on success, then notifyDataSetChanged redraws the row
                                        // with it.
                                        spec.setName(dialog.getInputText());
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                            // Keys and values pair up by index, so both arrays must keep the same
                            // order and length.
                            String[] keys = new String[]{"spec_name", "spec_id"};
                            String[] values = new String[]{dialog.getInputText(), spec.getId()};
                            http.httppost(ApiUrls.productUpdateSpecNameUrl, http.getCanshuPaixu(keys, values), true, 1);
                        }
                    }
                });
                dialog.show();
            }
        });

        holder.getDeleteButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete spec: the request is sent only from onYes, and onNo just closes the
                // dialog.
                final MessageDialog dialog = new MessageDialog(context, context.getString(ResourceIds2.suredelete_guige));
                dialog.show();
                dialog.setListener(new MessageDialog.MessageListener() {
                    @Override
                    public void onYes() {
                        // Dismissed before posting, so the dialog is gone whether or not the
                        // request succeeds.
                        dialog.dismiss();
                        http = new OkHttps(context);

                        http.addResponseListener(new BusinessResponse() {
                            @Override
                            public void OnMessageResponse(int action, String text) {
                                if (text != null) {
                                    // Removes the spec object itself rather than the position
                                    // captured when the row was bound, so a shifted list still
                                    // loses the right entry.
                                    specs.remove(spec);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        String[] keys = new String[]{"spec_id"};
                        String[] values = new String[]{spec.getId()};
                        http.httppost(ApiUrls.productDeleteSpecUrl, http.getCanshuPaixu(keys, values), true, 1);
                    }

                    @Override
                    public void onNo() {
                        dialog.dismiss();
                    }
                });
            }
        });

        holder.getAddSpecButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add value: the same 25-character check as rename applies, but the reply does not
                // touch the local list; the adapter itself adds nothing to spec.getChild().
                final SettingDialog dialog = new SettingDialog(context, context.getString(ResourceIds2.app_string_237));
                dialog.setPositiveListnner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(dialog.getInputText()) || dialog.getInputText().length() > 25) {
                            Toast.makeText(context, context.getResources().getString(ResourceIds2.register_content_err), Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            http = new OkHttps(context);

                            http.addResponseListener(new BusinessResponse() {
                                @Override
                                public void OnMessageResponse(int action, String text) {
                                    if (text != null) {
                                        // Needs setListener to have been called; the listener gets
                                        // the position captured when this row was bound.
                                        listener.onScrollStep(position);
                                    }
                                }
                            });
                            String[] keys = new String[]{"spec_value_name", "spec_id"};
                            String[] values = new String[]{dialog.getInputText(), spec.getId()};
                            // The value name goes under spec_value_name, tied to its parent spec
                            // through spec_id.
                            http.httppost(ApiUrls.productInsertSpecValueUrl, http.getCanshuPaixu(keys, values), true, 1);
                        }
                    }
                });
                dialog.show();
            }
        });

        holder.getSpecDeleteButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // comma-separated ids of the checked spec values
                String guigeId = "";
                // Size is read once, and the loop collects the id of every checked child in list
                // order.
                int size = spec.getChild().size();
                for (int i = 0; i < size; i++) {
                    if (spec.getChild().get(i).isCheck()) {
                        guigeId += spec.getChild().get(i).getId() + ",";
                    }
                }

                // An empty string means no value was checked, which shows the choose toast instead
                // of a dialog.
                if (guigeId.length() > 0) {
                    // Drops the trailing comma: checked ids 12 and 15 build "12,15," and send
                    // "12,15".
                    final String guigeIds = guigeId.substring(0, guigeId.length() - 1);
                    // The confirmation appears only when at least one value is checked; guigeIds
                    // is final so onYes can still send it later.
                    final MessageDialog dialog = new MessageDialog(context, context.getString(ResourceIds2.suredelete_guigevalue));
                    dialog.show();
                    dialog.setListener(new MessageDialog.MessageListener() {
                        @Override
                        public void onYes() {
                            dialog.dismiss();
                            http = new OkHttps(context);

                            http.addResponseListener(new BusinessResponse() {
                                @Override
                                public void OnMessageResponse(int action, String text) {
                                    if (text != null) {
                                        // Same handoff as after adding a value; the checked flags
                                        // on the children are not cleared here.
                                        listener.onScrollStep(position);
                                    }
                                }
                            });
                            // spec_value_id carries all checked ids in a single request.
                            String[] keys = new String[]{"spec_id", "spec_value_id"};
                            String[] values = new String[]{spec.getId(), guigeIds};
                            http.httppost(ApiUrls.productDeleteSpecValueUrl, http.getCanshuPaixu(keys, values), true, 1);
                        }

                        @Override
                        public void onNo() {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(context, context.getString(ResourceIds2.choose_guige), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Caches the six views found in commodityspecification_item; it is stored as the row's tag so
     * rebinding skips findViewById.
     */
    class SpecViewHolder {
        private TextView nameView;
        private TextView editButton;
        private TextView addSpecButton;
        private TextView deleteButton;
        private NoScrollGridView gridView;
        private TextView specDeleteButton;

        public TextView getAddSpecButton() {
            return addSpecButton;
        }

        public NoScrollGridView getGridView() {
            return gridView;
        }

        public void setGridView(NoScrollGridView gridView) {
            this.gridView = gridView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public void setEditButton(TextView editButton) {
            this.editButton = editButton;
        }

        public TextView getEditButton() {
            return editButton;
        }

        public TextView getDeleteButton() {
            return deleteButton;
        }

        public void setDeleteButton(TextView deleteButton) {
            this.deleteButton = deleteButton;
        }

        public void setAddSpecButton(TextView addSpecButton) {
            this.addSpecButton = addSpecButton;
        }

        public TextView getSpecDeleteButton() {
            return specDeleteButton;
        }

        public void setSpecDeleteButton(TextView specDeleteButton) {
            this.specDeleteButton = specDeleteButton;
        }
    }
}
