/*
 * Connects the billing repository given at construction to two callbacks. One receives the result
 * of a purchase query and passes the purchases on for processing. The other is a Mapper that
 * converts product detail entities into purchase items through the repository's mapper.
 */
package app.repository;

import billing2.ProductDetailsEntity;

import fl.Timber;

import functional.Mapper;

import hj.CollectionsKt;

import j8.BillingResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import sj.Intrinsics;

public final class PurchaseCallback implements Mapper {
     public final BillingRepository repository;

     /**
      * The billing result is not read, so the purchase list is processed whatever status the query
      * reported.
      */
     public final void onPurchasesQueried(BillingResult billingResult, List purchasesList) {
          BillingRepository billingRepository = this.repository;
          Intrinsics.f(billingRepository, "this$0");
          Intrinsics.f(billingResult, "<anonymous parameter 0>");
          Intrinsics.f(purchasesList, "purchasesList");
          // Collecting the purchases into a HashSet drops equal entries and does not keep list
          // order, so a purchase listed twice reaches processPurchases once.
          HashSet purchases = new HashSet();
          Timber.a.a("queryPurchasesAsync results: " + purchasesList);
          purchases.addAll(purchasesList);
          billingRepository.processPurchases(purchases);
     }

     public PurchaseCallback(BillingRepository billingRepository) {
          this.repository = billingRepository;
     }

     @Override
     public final Object apply(Object o) {
          BillingRepository billingRepository = this.repository;
          Intrinsics.f(billingRepository, "this$0");
          // The input must be a List of ProductDetailsEntity. Any other element type fails at the
          // cast inside the loop.
          Iterable products = (List) o;
          Intrinsics.f(products, "products");
          // Maps every product entity through the repository's purchase item mapper
          ArrayList destination = new ArrayList(CollectionsKt.E(products, 10));
          // The output keeps input order, with one entry per product. An empty list gives an empty
          // ArrayList.
          for (Object item : products) {
               ProductDetailsEntity it = (ProductDetailsEntity) item;
               Object e = billingRepository.purchaseItemMapper.map(it);
               destination.add(e);
          }
          return destination;
     }
}
