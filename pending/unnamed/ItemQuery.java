package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Query operations over a DbSession or filter objects; page-based variants take a MessageResult
 * and a page index.
 */
public interface ItemQuery {
  List queryItems(DbSession dbSession, ItemFilter itemFilter);

  List queryItemsByPage(DbSession dbSession, MessageResult messageResult, int page);

  ArrayList findEntries(EntryFilter entryFilter, SortOrder sortOrder);

  List queryGroups(DbSession dbSession, GroupFilter groupFilter);

  ArrayList findRecords(RecordFilter recordFilter, SortOrder sortOrder);

  List queryPagedItems(
      DbSession dbSession,
      MessageResult messageResult,
      int page,
      int pageSize,
      SortSpec sortSpec);

  List countItems(DbSession dbSession, ItemFilter itemFilter);

  ArrayList listBySpec(QuerySpec querySpec);

  List countItemsByPage(DbSession dbSession, MessageResult messageResult, int page);
}
