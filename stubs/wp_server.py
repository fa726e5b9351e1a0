#!/usr/bin/env python3
"""WordPress stand-in: serves the app's API (/wp-json/app/v1/) and images from a JSON data file, paging,
searching and filtering for real and keeping new comments.   wp_server.py [--port 8080] [--data FILE]"""
import argparse, datetime, json, os, re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
ROUTE = re.compile(r'/wp-json/app/v1/(home|categories|posts|pages|comments)(?:/(\d+))?$')
FIELDS = ('author_name', 'author_email', 'content')  # of a new comment


class WPError(Exception):  # status, code, message
    pass


def find(items, item_id, what):
    for item in items:
        if item['id'] == item_id:
            return item
    raise WPError(404, f'rest_{what}_invalid_id', f'Invalid {what} ID.')


def page_of(items, q):  # pages of 20, numbered from 1
    page = int(q.get('page', 1))
    return items[(page - 1) * 20:page * 20]


def comment_json(c):
    return {k: c[k] for k in ('id', 'author_name', 'date', 'content')}


class Handler(BaseHTTPRequestHandler):
    def post_json(self, p):
        out = {k: p[k] for k in ('id', 'title', 'date', 'content')}
        if p.get('image'):
            out['featured_image_url'] = f'http://{self.headers["Host"]}/images/{p["image"]}'
        return dict(out, categories=[find(data['categories'], c, 'category') for c in p['categories']])

    def answer(self, method, q):
        match = ROUTE.match(urlsplit(self.path).path) or [None] * 3
        route, item_id = f'{method} {match[1]}', match[2] and int(match[2])
        if route == 'POST comments' and not item_id:
            post = find(data['posts'], int(q.get('post', 0)), 'post')
            body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or '{}')
            missing = [f for f in FIELDS if not str(body.get(f, '')).strip()]
            if missing:
                raise WPError(400, 'rest_missing_callback_param', 'Missing parameter(s): ' + ', '.join(missing))
            comment = dict({f: body[f] for f in FIELDS}, post=post['id'], date=f'{datetime.datetime.now():%Y-%m-%d %H:%M}',
                           id=max([c['id'] for c in data['comments']] + [0]) + 1)
            data['comments'].append(comment)
            return 201, comment_json(comment)
        if route == 'GET home':
            return 200, [dict(w, **{k: [self.post_json(find(data['posts'], i, 'post')) if k == 'posts' else
                                       find(data['categories'], i, 'category') for i in w[k]]
                                    for k in ('posts', 'categories') if k in w}) for w in data['home']]
        if route == 'GET categories':
            return 200, data['categories']
        if route == 'GET pages' and item_id:
            return 200, find(data['pages'], item_id, 'page')
        if route == 'GET posts' and item_id:
            return 200, self.post_json(find(data['posts'], item_id, 'post'))
        if route == 'GET posts':
            posts = data['posts']
            for word in q.get('search', '').lower().split():
                posts = [p for p in posts if word in (p['title'] + p['content']).lower()]
            if 'categories' in q:
                posts = [p for p in posts if int(q['categories']) in p['categories']]
            if 'ids' in q:  # any list of numbers, such as [3, 5]
                posts = [p for p in posts if str(p['id']) in re.findall(r'\d+', q['ids'])]
            return 200, [self.post_json(p) for p in page_of(posts, q)]
        if route == 'GET comments':
            comments = [c for c in reversed(data['comments']) if c['post'] == int(q.get('post', 0))]
            return 200, [comment_json(c) for c in page_of(comments, q)]
        raise WPError(404, 'rest_no_route', 'No route was found matching the URL and request method.')

    def do_GET(self, method='GET'):
        url = urlsplit(self.path)
        image = os.path.join(HERE, 'images', os.path.basename(url.path))
        status, kind = 200, 'application/json'
        if method == 'GET' and url.path.startswith('/images/') and os.path.isfile(image):
            kind, body = 'image/png', open(image, 'rb').read()
        else:
            try:
                status, out = self.answer(method, {k: v[0] for k, v in parse_qs(url.query).items()})
            except WPError as e:
                status, out = e.args[0], {'code': e.args[1], 'message': e.args[2]}
            body = json.dumps(out).encode()
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        self.do_GET('POST')


if __name__ == '__main__':
    parser = argparse.ArgumentParser()
    parser.add_argument('--port', type=int, default=8080)
    parser.add_argument('--data', default=os.path.join(HERE, 'data.json'))
    args = parser.parse_args()
    data = json.load(open(args.data, encoding='utf-8'))
    print(f'Serving {args.data} on http://127.0.0.1:{args.port}/wp-json/app/v1/', flush=True)
    ThreadingHTTPServer(('127.0.0.1', args.port), Handler).serve_forever()
