/*
 * Screen callbacks for an Address list and for the select, set and remove outcomes, each of which
 * passes only the affected address_id string.
 */
package com.caldadex.jscd_seller.view.base;

import com.caldadex.jscd_seller.model.entity.base.Address;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface AddressView extends BaseView {

    void showAddress(List<Address> addressList);

    void showAddressSelect(String address_id);

    void showAddressSet(String address_id);

    void showAddressRemove(String address_id);


}
