"""Local stand-in for the Airtable REST API (which can't be reached here).

Serves the calls the app makes (GET /v0/{baseId}/{table} with api_key, sort, filterByFormula
SEARCH('text',{field}), pageSize and offset) from the data file beside it (base.json), plus
/thumbs/<name>.png and /pages/<recordId> for the URLs the records point at.
Usage: python3 stubs/airtable/server.py [--port 8765] [--data path]
"""
import argparse
import hashlib
import html
import json
import os
import re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
FORMULA = re.compile(r"""^\s*SEARCH\(\s*('(?:[^'\\]|\\.)*'|"(?:[^"\\]|\\.)*")\s*,\s*\{([^{}]+)\}\s*\)\s*$""", re.S)
DATA = {}


class ApiError(Exception):
    def __init__(self, status, kind, message):
        super().__init__(message)
        self.status, self.kind, self.message = status, kind, message


def sort_records(records, field, direction):
    if direction not in ("asc", "desc"):
        raise ApiError(422, "INVALID_REQUEST_UNKNOWN", "Invalid sort direction: %s" % direction)
    present = [r for r in records if r["fields"].get(field) not in (None, "")]
    missing = [r for r in records if r["fields"].get(field) in (None, "")]
    key = lambda r: (0, r["fields"][field], "") if isinstance(r["fields"][field], (int, float)) else (1, 0, str(r["fields"][field]))
    return sorted(present, key=key, reverse=direction == "desc") + missing


def filter_records(records, formula):
    m = FORMULA.match(formula)
    if not m:
        raise ApiError(422, "INVALID_FILTER_BY_FORMULA", "The formula for filtering records is invalid: %s" % formula)
    text, field = re.sub(r"\\(.)", r"\1", m.group(1)[1:-1], flags=re.S), m.group(2)
    if not any(field in r["fields"] for r in records):
        raise ApiError(422, "INVALID_FILTER_BY_FORMULA", "Unknown field names: %s" % field.lower())
    value = lambda r: "" if r["fields"].get(field) is None else str(r["fields"][field])
    return [r for r in records if text in value(r)]


def list_records(base_id, table, query, host):
    arg = lambda name, default=None: query.get(name, [default])[0]
    key = arg("api_key")
    if not key:
        raise ApiError(401, "AUTHENTICATION_REQUIRED", "Authentication required")
    if key != DATA["apiKey"]:
        raise ApiError(401, "UNAUTHORIZED", "Invalid API key")
    base = DATA["bases"].get(base_id)
    if base is None:
        raise ApiError(404, "NOT_FOUND", "Could not find what you are looking for")
    if table not in base:
        raise ApiError(404, "TABLE_NOT_FOUND", "Could not find table %s in application %s" % (table, base_id))
    try:
        page_size = int(arg("pageSize", "100"))
    except ValueError:
        page_size = 0
    if not 1 <= page_size <= 100:
        raise ApiError(422, "INVALID_REQUEST_UNKNOWN", "Invalid request: parameter validation failed. pageSize must be 1..100")
    records = base[table]
    formula = arg("filterByFormula") or ""
    if formula:
        records = filter_records(records, formula)
    field = arg("sort[0][field]")
    direction = arg("sort[0][direction]", "asc")
    if field:
        records = sort_records(records, field, direction)
    tag = "itr" + hashlib.md5(json.dumps([base_id, table, formula, field, direction]).encode()).hexdigest()[:14]
    start, offset = 0, arg("offset")
    if offset is not None:
        ids = [r["id"] for r in records]
        prefix, _, rec_id = offset.partition("/")
        if prefix != tag or rec_id not in ids:
            raise ApiError(422, "LIST_RECORDS_ITERATOR_NOT_AVAILABLE", "List records iterator not available: %s" % offset)
        start = ids.index(rec_id)
    page = records[start:start + page_size]
    absolute = lambda v: "http://" + host + v if isinstance(v, str) and v.startswith("/") else v
    body = {"records": [{"id": r["id"], "createdTime": r["createdTime"],
                         "fields": {k: absolute(v) for k, v in r["fields"].items()}} for r in page]}
    if start + page_size < len(records):
        body["offset"] = tag + "/" + records[start + page_size]["id"]
    return body


def all_records():
    return [r for base in DATA["bases"].values() for recs in base.values() for r in recs]


class Handler(BaseHTTPRequestHandler):
    def send(self, status, body, content_type="application/json; charset=utf-8"):
        data = body if isinstance(body, bytes) else (json.dumps(body) if content_type.startswith("application/json") else body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def error(self, status, kind, message):
        self.send(status, {"error": {"type": kind, "message": message}})

    def do_GET(self):
        url = urlsplit(self.path)
        parts = [unquote(p) for p in url.path.split("/")[1:]]
        try:
            if len(parts) == 3 and parts[0] == "v0":
                query = parse_qs(url.query, keep_blank_values=True)
                host = self.headers.get("Host") or "%s:%d" % self.server.server_address[:2]
                return self.send(200, list_records(parts[1], parts[2], query, host))
            if len(parts) == 2 and parts[0] == "thumbs" and not parts[1].startswith("missing") \
                    and url.path in {r["fields"].get("thumb") for r in all_records()}:
                with open(os.path.join(HERE, "thumb.png"), "rb") as f:
                    return self.send(200, f.read(), "image/png")
            if len(parts) == 2 and parts[0] == "pages":
                for r in all_records():
                    if r["id"] == parts[1]:
                        t, s = (html.escape(str(r["fields"].get(k, ""))) for k in ("title", "subtitle"))
                        page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head>" \
                               "<body><h1>%s</h1><p>%s</p></body></html>" % (t, t, s)
                        return self.send(200, page, "text/html; charset=utf-8")
            self.error(404, "NOT_FOUND", "Could not find what you are looking for")
        except ApiError as e:
            self.error(e.status, e.kind, e.message)


def main():
    parser = argparse.ArgumentParser(description="Local Airtable REST API stand-in")
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=os.path.join(HERE, "base.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        DATA.update(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on http://127.0.0.1:%d/v0/" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
