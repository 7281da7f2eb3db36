package app.mall.callbacks;

import app.ui.base.Presenter;

/**
 * 地址选择后的处理
 */
public interface AddressSelectListener extends Presenter {

    /**
     * 当地址选择之后的处理
     *
     * @param position 位置
     * @param address  地址
     */
    void onAddressSelected(int position, String address);
}
