/*
 * Runs the bodies of three flow-transform suspend lambdas, each a small state machine driven by
 * label. Kind 0 applies a captured transform to each value and emits the result. Kind 1 builds a
 * query flow over the series table from a series id for SeriesDetailViewModel. Kind 2 turns a
 * SeriesQuery into a database-backed series flow for SeriesSearchViewModel. The entry point c
 * makes a fresh instance per call, fills its collector and input, and starts invokeSuspend, so
 * every invocation keeps its own label; kinds 1 and 2 then hand their flow and the collector to
 * j43.l.
 */
package unnamed

import com.ixlator.android.vizmangalib.datastore.LocalDatabase_Impl
import java.util.ArrayList
import java.util.Date

// Several suspend lambdas merged into one class; kind selects which body runs.
class SeriesSearchCoroutine : ey4, ho1 {
   /**
    * Resume point: 0 before the first step, 1 after the first suspending call, 2 (kind 0 only)
    * after the emit; a label outside the range a kind handles throws IllegalStateException.
    */
   var label = 0
   /**
    * Filled in by c on the fresh instance before invokeSuspend starts, and read only in the label
    * 0 step.
    */
   var collector: qj1? = null
   var input: Any? = null
   /**
    * Any value other than 0 or 1 runs the kind 2 body, both in c and in invokeSuspend.
    */
   val kind: Int
   /**
    * The transform for kind 0, otherwise the view model whose repository the body queries; it is
    * cast back per kind, so a kind paired with the wrong owner fails with ClassCastException.
    */
   val captured: Any

   /**
    * Used for kinds 1 and 2; owner is stored as is and cast to the matching view model only when
    * the body runs.
    */
   constructor(completion: nj0?, owner: lp4, kind: Int) : super(3, completion) {
      this.kind = kind
      captured = owner
   }

   /**
    * Always kind 0; the transform is kept in captured and cast back to fo1 when invoked.
    */
   constructor(transform: fo1, completion: nj0?) : super(3, completion) {
      kind = 0
      captured = transform as ey4
   }

   /**
    * Returns either the new instance's finished outcome or the suspended marker, depending on
    * whether its first step suspends.
    */
   override fun c(collectorArg: Any?, value: Any?, continuation: Any?): Any? {
      val kind = this.kind
      val flowCollector = collectorArg as qj1
      val completion = continuation as nj0
      when (kind) {
         0 -> {
            val lambda = SeriesSearchCoroutine((captured as ey4) as fo1, completion)
            lambda.collector = flowCollector
            lambda.input = value
            return lambda.invokeSuspend(m95.a)
         }
         1 -> {
            val lambda = SeriesSearchCoroutine(completion, captured as SeriesDetailViewModel, 1)
            lambda.collector = flowCollector
            lambda.input = value
            return lambda.invokeSuspend(m95.a)
         }
         else -> {
            val lambda = SeriesSearchCoroutine(completion, captured as SeriesSearchViewModel, 2)
            lambda.collector = flowCollector
            lambda.input = value
            return lambda.invokeSuspend(m95.a)
         }
      }
   }

   override fun invokeSuspend(result: Any?): Any? {
      val kind = this.kind
      // Default return for a step that finishes without suspending; replaced by the suspended
      // marker when a call suspends.
      var outcome: Any? = m95.a
      val captured = this.captured
      when (kind) {
         0 -> {
            // Applies the captured transform to the input and emits its result.
            val suspended = kl0.COROUTINE_SUSPENDED
            val label = this.label
            val flowCollector: qj1?
            val transformed: Any?
            if (label != 0) {
               if (label != 1) {
                  if (label != 2) {
                     throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                  }
                  bm4.D(result)
                  return outcome
               }
               flowCollector = this.collector
               bm4.D(result)
               transformed = result
            } else {
               bm4.D(result)
               flowCollector = this.collector
               val value = this.input
               val transform = captured as ey4
               this.collector = flowCollector
               // label is set before the call so that a suspended transform resumes into the label
               // 1 branch with its value in result.
               this.label = 1
               transformed = (transform as fo1).invoke(value, this)
               if (transformed === suspended) {
                  return suspended
               }
            }
            // The collector field is dropped before emitting and the local copy carries it into
            // the call; label 2 makes a resume after a suspended emit end the body.
            this.collector = null
            this.label = 2
            if (flowCollector!!.e(transformed, this) !== suspended) {
               return outcome
            }
            outcome = suspended
            return outcome
         }
         1 -> {
            val suspended = kl0.COROUTINE_SUSPENDED
            val label = this.label
            if (label != 0) {
               if (label != 1) {
                  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               }
               bm4.D(result)
            } else {
               bm4.D(result)
               val flowCollector = this.collector
               val seriesId = this.input as String
               val repository = (captured as SeriesDetailViewModel).repository
               val database: LocalDatabase_Impl = repository.dao.database
               // A category containing "VIZ One-Shot" after eu3.t selects the id-only query; any
               // other category, a null one read as an empty string included, selects the query
               // that receives the id twice.
               val category = repository.seriesCategory.getValue() as String?
               val flow = if (eu3.t(category ?: "").contains("VIZ One-Shot"))
                  eu3.i(database, arrayOf("series"), SeriesIdQuery(seriesId, 5))
               else
                  eu3.i(database, arrayOf("series"), StringArgQuery(5, seriesId, seriesId))
               // label 1 is set first so a suspended j43.l call resumes into the branch that only
               // finishes.
               this.label = 1
               if (j43.l(flowCollector, flow, this) === suspended) {
                  outcome = suspended
               }
            }
            return outcome
         }
         else -> {
            val suspended = kl0.COROUTINE_SUSPENDED
            val label = this.label
            if (label != 0) {
               if (label != 1) {
                  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               }
               bm4.D(result)
            } else {
               bm4.D(result)
               val flowCollector = this.collector
               val query = this.input as SeriesQuery?
               val resultFlow: oj1
               // A null query skips the database and uses e51.b as the flow.
               if (query != null) {
                  val repository = (captured as SeriesSearchViewModel).repository
                  val dao = repository.dao
                  val database: LocalDatabase_Impl = dao.database
                  val sortOrder = query.sortOrder
                  val filter = query.filter
                  val text = query.text
                  // Branches on the query type's ordinal 0 to 5; every branch gives SeriesFlow a
                  // different trailing number, and any other ordinal throws cd0.
                  when (query.type.ordinal) {
                     0 -> {
                        // sortOrder 1 uses a fixed query; any other value builds the SQL from the
                        // filter and genres.
                        if (sortOrder == 1) {
                           val flow = eu3.i(database, arrayOf("series"), StringArgQuery(2, text, text))
                           resultFlow = SeriesFlow(flow, repository, query, 6)
                        } else {
                           val genres = query.genres
                           val names = ArrayList<Any?>(ub0.V(genres))
                           for (genre in genres as Iterable<Genre>) {
                              names.add(genre.name)
                           }
                           // The filter clause is chosen only after a missing filter has fallen
                           // back to ContentFilter.ALL.
                           val format = filter ?: ContentFilter.ALL
                           val builder = StringBuilder("SELECT series.* FROM series WHERE")
                           // filter ordinals: 0 chapters, 1 graphic novels, 2 all
                           when (format.ordinal) {
                              0 -> builder.append("(series.num_chapters > 0) ")
                              1 -> builder.append("(series.num_gns > 0) AND series.rating != 'm' ")
                              2 -> builder.append("(series.num_gns > 0 OR series.num_chapters > 0) ")
                              else -> throw cd0(0)
                           }
                           builder.append("AND (series.title LIKE :title OR series.latest_author LIKE :author) ")
                           val genreArgs = ArrayList<Any?>()
                           // With no genres the genre clause is left out; with genres [A, B] the
                           // SQL gains AND (series.genres LIKE ?OR series.genres LIKE ?) and the
                           // args gain %"A"% and %"B"%, so a genre matches when its quoted name
                           // appears in the genres column.
                           if (!names.isEmpty()) {
                              builder.append("AND (")
                              var index = 0
                              for (name in names) {
                                 builder.append("series.genres LIKE ?")
                                 genreArgs.add("%\"" + (name as String) + "\"%")
                                 // OR goes after every name but the last.
                                 if (index != names.size - 1) {
                                    builder.append("OR ")
                                 }
                                 index++
                              }
                              builder.append(") ")
                           }
                           // Arguments follow placeholder order: the search text twice for title
                           // and author, then one pattern per genre, so two genres give four args.
                           val args = ((tb0.A(text, text) as Collection<Any?>) + genreArgs).toTypedArray()
                           // Every hand-built query excludes series ids 121 and 122; this one
                           // sorts by title_sort ignoring case.
                           val sql = builder.append("AND (series.id NOT IN (121, 122)) ORDER BY series.title_sort COLLATE NOCASE")
                              .toString()
                           // The args count and SQL go to lg.a, the result goes to tm0.b with the
                           // args, and the SQL read back from roomQuery is what RawQueryCallable
                           // runs.
                           val roomQuery = lg.a(args.size, sql)
                           tm0.b(bo1(roomQuery), args)
                           val rawSql = roomQuery.c()
                           val rawQuery = ac2(rawSql, QueryBinder(roomQuery, 28))
                           val flow = eu3.i(database, arrayOf("series"), RawQueryCallable(10, rawSql, rawQuery))
                           resultFlow = SeriesFlow(flow, repository, query, 7)
                        }
                     }
                     1 -> {
                        var vanityUrls = query.vanityUrls
                        // Without vanity URLs the IN list is built from SearchDefaults.vanityUrls.
                        if (vanityUrls == null) {
                           vanityUrls = SearchDefaults.vanityUrls
                        }
                        // sortOrder 1 orders by newest chapter date first, then title; any other
                        // value orders by title alone.
                        if (sortOrder == 1) {
                           // Ordinal 2, a null filter and any unmatched ordinal all use the DAO
                           // query; 0 keeps series with chapters, 1 series with graphic novels
                           // whose rating is not 'm'.
                           when (filter?.ordinal) {
                              2 -> {
                                 val flow = dao.searchByLatest(vanityUrls, text, text)
                                 resultFlow = SeriesFlow(flow, repository, query, 8)
                              }
                              0 -> {
                                 val builder = vq4.l("SELECT series.* FROM series WHERE (series.num_chapters > 0) AND (series.title LIKE ? OR series.latest_author LIKE ?) AND (series.vanityurl IN (")
                                 // y42.b gets the vanity URL count and the builder before the
                                 // closing text is appended; VanityUrlQuery gets the same list
                                 // along with the text twice.
                                 y42.b(vanityUrls.size, builder)
                                 val sql = builder.append(")) AND (series.id NOT IN (121, 122)) ORDER BY series.chapter_latest_pub_date DESC, series.title_sort COLLATE NOCASE")
                                    .toString()
                                 val flow = eu3.i(database, arrayOf("series"), VanityUrlQuery(sql, text, text, vanityUrls, 2))
                                 resultFlow = SeriesFlow(flow, repository, query, 9)
                              }
                              1 -> {
                                 val builder = vq4.l("SELECT series.* FROM series WHERE (series.num_gns > 0) AND series.rating != 'm' AND (series.title LIKE ? OR series.latest_author LIKE ?) AND (series.vanityurl IN (")
                                 y42.b(vanityUrls.size, builder)
                                 val sql = builder.append(")) AND (series.id NOT IN (121, 122)) ORDER BY series.chapter_latest_pub_date DESC, series.title_sort COLLATE NOCASE")
                                    .toString()
                                 val flow = eu3.i(database, arrayOf("series"), VanityUrlQuery(sql, text, text, vanityUrls, 1))
                                 resultFlow = SeriesFlow(flow, repository, query, 10)
                              }
                              else -> {
                                 val flow = dao.searchByLatest(vanityUrls, text, text)
                                 resultFlow = SeriesFlow(flow, repository, query, 11)
                              }
                           }
                        } else {
                           // Same filter split as above, with title-only ordering and
                           // searchByTitle as the DAO query.
                           when (filter?.ordinal) {
                              2 -> {
                                 val flow = dao.searchByTitle(vanityUrls, text, text)
                                 resultFlow = SeriesFlow(flow, repository, query, 12)
                              }
                              0 -> {
                                 val builder = vq4.l("SELECT series.* FROM series WHERE (series.num_chapters > 0) AND (series.title LIKE ? OR series.latest_author LIKE ?) AND (series.vanityurl IN (")
                                 y42.b(vanityUrls.size, builder)
                                 val sql = builder.append(")) AND (series.id NOT IN (121, 122)) ORDER BY series.title_sort COLLATE NOCASE")
                                    .toString()
                                 val flow = eu3.i(database, arrayOf("series"), VanityUrlQuery(sql, text, text, vanityUrls, 0))
                                 resultFlow = SeriesFlow(flow, repository, query, 13)
                              }
                              1 -> {
                                 val builder = vq4.l("SELECT series.* FROM series WHERE (series.num_gns > 0) AND series.rating != 'm' AND (series.title LIKE ? OR series.latest_author LIKE ?) AND (series.vanityurl IN (")
                                 y42.b(vanityUrls.size, builder)
                                 val sql = builder.append(")) AND (series.id NOT IN (121, 122)) ORDER BY series.title_sort COLLATE NOCASE")
                                    .toString()
                                 val flow = eu3.i(database, arrayOf("series"), VanityUrlQuery(sql, text, text, vanityUrls, 4))
                                 resultFlow = SeriesFlow(flow, repository, query, 0)
                              }
                              else -> {
                                 val flow = dao.searchByTitle(vanityUrls, text, text)
                                 resultFlow = SeriesFlow(flow, repository, query, 1)
                              }
                           }
                        }
                     }
                     2 -> {
                        // Types 2 to 4 watch both the series and manga tables and pass the text
                        // twice.
                        val flow = eu3.i(database, arrayOf("series", "manga"), StringArgQuery(7, text, text))
                        resultFlow = SeriesFlow(flow, repository, query, 2)
                     }
                     3 -> {
                        val flow = eu3.i(database, arrayOf("series", "manga"), StringArgQuery(3, text, text))
                        resultFlow = SeriesFlow(flow, repository, query, 3)
                     }
                     4 -> {
                        // current time in seconds
                        val now = Date().time / 1000
                        val flow = eu3.i(database, arrayOf("series", "manga"), TimestampQuery(now, text, text))
                        resultFlow = SeriesFlow(flow, repository, query, 4)
                     }
                     5 -> {
                        // Type 5 passes neither the text nor the filter; IndexedQuery(27) is its
                        // only input.
                        val flow = eu3.i(database, arrayOf("series"), IndexedQuery(27))
                        resultFlow = SeriesFlow(flow, repository, query, 5)
                     }
                     else -> throw cd0(0)
                  }
               } else {
                  resultFlow = e51.b
               }
               // As in kind 1, a suspended j43.l call returns the marker and the later resume only
               // finishes.
               this.label = 1
               if (j43.l(flowCollector, resultFlow, this) === suspended) {
                  outcome = suspended
               }
            }
            return outcome
         }
      }
   }
}
