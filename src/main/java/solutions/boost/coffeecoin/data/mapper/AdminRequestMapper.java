/*
 * Converts an AdminRequestEntity into the domain AdminRequest for use as an RxJava Function. Id,
 * status and both timestamps are copied directly, and the nested coffee shop goes through a
 * CoffeeShopMapper.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import solutions.boost.coffeecoin.data.entity.AdminRequestEntity;
import solutions.boost.coffeecoin.domain.model.AdminRequest;

public class AdminRequestMapper implements Function<AdminRequestEntity, AdminRequest> {

    /**
     * Created once in the constructor and reused for every apply call.
     */
    private CoffeeShopMapper coffeeShopMapper;

    public AdminRequestMapper() {
        this.coffeeShopMapper = new CoffeeShopMapper();
    }

    @Override
    public AdminRequest apply(AdminRequestEntity adminRequestEntity) {
        AdminRequest adminRequest = new AdminRequest();
        adminRequest.setId(adminRequestEntity.getId());
        adminRequest.setStatus(adminRequestEntity.getStatus());
        adminRequest.setCreatedAt(adminRequestEntity.getCreatedAt());
        adminRequest.setUpdatedAt(adminRequestEntity.getUpdatedAt());
        // CoffeeShopMapper reads its argument without a null check, so an entity with no coffee
        // shop throws NullPointerException here.
        adminRequest.setCoffeeShop(coffeeShopMapper.apply(adminRequestEntity.getCoffeeShop()));
        return adminRequest;
    }
}
